/*
 * Binds a prepaid service to a dashboard card that reuses the home phone service card layout.
 * After the base class binds the card, the manage button is wired to open the legacy prepaid My
 * Account page, whose link is read from CMS content, for this service's id. The suspension check
 * runs last, so the button is wired even for a suspended service.
 */
package com.symetia.android.myt.serviceplan.prepaid

import android.view.View

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.views.ButtonView

class PrepaidServiceViewHolder(itemView: View, baseFragment: BaseFragment) :
        DashboardViewHolder(itemView, baseFragment, true) {

    override fun getContentLayoutResourceId(): Int = R.layout.home_phone_service_card_layout

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)

        val service = dashboardCardVO.data as Service
        itemView.findViewById<ButtonView>(R.id.manageServiceButton).setOnClickListener {
            val urlLink = baseFragment.cmsContentReader.get("services_myaccount_legacy_prepaid_url")
            baseFragment.redirectToMyAccount(urlLink, service.serviceId)
        }

        if (checkServiceSuspendedAndShowErrors(service)) return
    }
}
