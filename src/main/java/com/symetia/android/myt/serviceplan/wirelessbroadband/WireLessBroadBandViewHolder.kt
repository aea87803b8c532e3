/*
 * Binds a wireless broadband service to a dashboard card that reuses the home phone card layout.
 * bind first runs the shared card binding, then wires the manage button to redirect to My Account
 * with a CMS-provided URL, the service id and the service's billing account id. The click handler
 * is attached before the suspension check, so it is set even when that check returns early.
 */
package com.symetia.android.myt.serviceplan.wirelessbroadband

import android.view.View

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.views.ButtonView

class WireLessBroadBandViewHolder(itemView: View, baseFragment: BaseFragment) :
        DashboardViewHolder(itemView, baseFragment, true) {

    override fun getContentLayoutResourceId(): Int {
        return R.layout.home_phone_service_card_layout
    }

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)

        // The card's data is cast to Service, so a card holding any other type throws
        // ClassCastException here.
        val service = dashboardCardVO.data as Service
        itemView.findViewById<ButtonView>(R.id.manageServiceButton).setOnClickListener {
            val cmsKey = baseFragment.cmsContentReader.get(
                    "services_myaccount_legacy_mobile_broadband_url")
            // Throws NullPointerException at click time if there is no current user or no customer
            // holdings.
            val billingAccountId = CustomerHoldingsHelper.getBillingAccountId(
                    baseFragment.userAccountManager.currentUser?.customerHoldings?.customerHoldings!!, service)
            baseFragment.redirectToMyAccount(cmsKey, service.serviceId, billingAccountId)
        }
        if (checkServiceSuspendedAndShowErrors(service)) return

    }
}
