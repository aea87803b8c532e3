/*
 * Binds a generic service card and wires its manage button. A click on a davinci service opens the
 * in-app detail screen, passing the service id in a bundle. Any other service goes to
 * redirectToMyAccount with a value read from cmsContentReader, using a key chosen by service type,
 * plus a service id and a billing account id. After the button is wired, the base class's
 * suspended check may show errors on the card.
 */
package com.symetia.android.myt.serviceplan

import android.view.View

import androidx.navigation.fragment.findNavController

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView

class GenericServiceViewHolder(
    itemView: View,
    baseFragment: BaseFragment
) : DashboardViewHolder(itemView, baseFragment, true) {

    override fun getContentLayoutResourceId(): Int = R.layout.fixed_line_service_card_layout

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)
        // The card's data must be a Service, or the cast throws.
        val service = dashboardCardVO.data as Service
        itemView.findViewById<ButtonView>(R.id.manageServiceButton).setOnClickListener {
            // The davinci flag alone decides between in-app navigation and the account redirect.
            if (service.davinci) {
                baseFragment.findNavController().navigateWithAnim(
                    R.id.genericServiceDetailDest,
                    FragmentUtil.createBundle(service.serviceId)
                )
            } else {
                val redirectUrl: String
                // FIXED_LINE and VOICE share the home phone key. Any type not listed falls back to
                // the dashboard key, so a new service type still redirects somewhere.
                redirectUrl = when (service.type) {
                    "WIRELESS_BROADBAND" -> baseFragment.cmsContentReader.get("services_myaccount_legacy_mobile_broadband_url")
                    "FIXED_LINE" -> baseFragment.cmsContentReader.get("services_myaccount_legacy_home_phone_url")
                    "VOICE" -> baseFragment.cmsContentReader.get("services_myaccount_legacy_home_phone_url")
                    "SYMETIA_AIR" -> baseFragment.cmsContentReader.get("services_myaccount_legacy_telstraair_url")
                    "FOXTEL" -> baseFragment.cmsContentReader.get("services_myaccount_legacy_foxtel_url")
                    "SMART_HOME" -> baseFragment.cmsContentReader.get("services_myaccount_legacy_smart_home_url")
                    else -> baseFragment.cmsContentReader.get("services_myaccount_dashboard_url")
                }
                // Symetia Air uses its groupById (empty if null) as the billing account and sends
                // an empty service id. Other types look the account up in the current user's
                // holdings.
                val billingAccountId: String = if (service.type != "SYMETIA_AIR") CustomerHoldingsHelper.getBillingAccountId(
                    baseFragment.userAccountManager.currentUser?.customerHoldings?.customerHoldings!!, service
                ) else service.groupById ?: ""

                val serviceId: String = if (service.type != "SYMETIA_AIR") service.serviceId else ""
                baseFragment.redirectToMyAccount(redirectUrl, serviceId, billingAccountId)
            }
        }
        // This runs after the listener is set, so the button stays wired whatever the check
        // returns.
        if (checkServiceSuspendedAndShowErrors(service)) return
    }
}
