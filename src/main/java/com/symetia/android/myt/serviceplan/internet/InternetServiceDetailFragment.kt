/*
 * Shows the detail screen for one internet service. onViewCreated reads a service ID from the
 * fragment arguments and looks it up in the current user's customer holdings. Only after a match
 * does it fill the title, the ID and name views and the suspended alert; with no match it shows
 * the generic error screen and stops. The resolved service is kept in a field so the helper
 * methods can read it after the lookup.
 */
package com.symetia.android.myt.serviceplan.internet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.ServiceBundle
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.util.show

class InternetServiceDetailFragment : BaseFragment() {

    private lateinit var service: Service
    private var serviceBundle: ServiceBundle? = null

    override fun getAppTrackingPageName(): String {
        return "nbn_service_details"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_internet_service_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The argument string is the key that CustomerHoldingsHelper matches against the
            // holdings to find the service.
            val data = it.getString(FragmentUtil.PARAM_DATA) as String
            // With no current user or no holdings this throws NullPointerException instead of
            // reaching the error screen; only a missing service match leads to
            // showGenericErrorScreen.
            service =
                CustomerHoldingsHelper.getServiceFromSubscription(
                    userAccountManager.getCurrentUser()?.customerHoldings?.customerHoldings
                        ?: throw NullPointerException(),
                    data
                ) ?: run {
                    // Returning here skips filling the views, because the service field would
                    // still be unset.
                    showGenericErrorScreen(); return
                }
        }
        setDataInInternetServiceDetailsFragment(service)
    }

    private fun setTitle() {
        activity?.title = String.format(resources.getString(R.string.service_summary_title), service.name)
    }

    private fun setDataInInternetServiceDetailsFragment(service: Service) {
        setTitle()
        service.isBundleService
        // serviceBundle stays null when there is no current user or the user has no holdings.
        serviceBundle = userAccountManager.getCurrentUser()?.customerHoldings?.let {
            CustomerHoldingsHelper.getBundle(
                it, service
            )
        }
        requireView().findViewById<TextView>(R.id.serviceIdTextView).text = service.serviceId
        requireView().findViewById<TextView>(R.id.serviceNameTextView).text = service.name
        showSuspendedMessage()
    }

    private fun showSuspendedMessage() {
        // Only an exact, case-sensitive "SUSPENDED" status shows the alert. For any other status
        // the alert view keeps whatever state the layout gives it.
        if ("SUSPENDED" == service.status) {
            requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessage).show()
            requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessage)
                .setAlertIcon(R.drawable.ic_alert_red)
            requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessage)
                .setCtaOnClickListener {
                    findNavController().navigateWithAnim(
                        R.id.billsDest
                    )
                }
        }

    }
}
