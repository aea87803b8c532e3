/*
 * Shows the detail of one service whose id arrives in the fragment arguments. onViewCreated looks
 * that id up in the current user's customer holdings and shows the generic error screen when no
 * service matches. Otherwise it stores the service and fills the view. updateContent sets the
 * activity title, the id and name text and then the suspended alert, all from the stored service,
 * so it must only run after that service is assigned.
 */
package com.symetia.android.myt.serviceplan

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class GenericServiceDetailFragment : BaseFragment() {

    private lateinit var service: Service

    override fun getAppTrackingPageName(): String = "generic_service_detail"

    override fun getLayoutResourceId(): Int = R.layout.fragment_generic_service_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The argument must hold a service id; a missing value fails the cast.
            val serviceId = it.getString(FragmentUtil.PARAM_DATA) as String
            // The double-bang needs the current user's holdings to be loaded before this screen
            // opens.
            val service = CustomerHoldingsHelper.getServiceFromSubscription(userAccountManager.currentUser?.customerHoldings?.customerHoldings!!, serviceId)
            if (service == null) {
                showGenericErrorScreen()
                // Returning here skips updateContent, which would otherwise read the unassigned
                // lateinit service.
                return
            } else {
                this.service = service
            }
        }
        updateContent(this.service)
    }

    private fun setTitle() {
        if (activity != null) {
            activity?.let { activity ->
                val title = String.format(
                        resources.getString(R.string.service_summary_title),
                        service.name
                )
                activity.title = title
            }
        }
    }

    private fun updateContent(service: Service) {
        setTitle()
        val serviceType = service.type
        // Only voice services show their id, formatted as a phone number; every other type hides
        // the id view.
        if ("VOICE" == serviceType) {
            requireView().findViewById<TextView>(R.id.serviceIdTextView).text =
                    StringUtils.formatPhoneNumber(service.serviceId, "VOICE")
        } else {
            requireView().findViewById<TextView>(R.id.serviceIdTextView).hide()
        }
        requireView().findViewById<TextView>((R.id.serviceNameTextView)).text = service.name

        showSuspendedMessage()
    }

    private fun showSuspendedMessage() {
        // The alert appears only for a SUSPENDED status, and its call to action navigates to the
        // bills destination.
        if ("SUSPENDED" == service.status) {
            requireView().findViewById<InformationLabelWithCtaView>(R.id.alertMessage)
                    ?.apply {
                        show()
                        setAlertIcon(R.drawable.ic_alert_red)
                        setCtaOnClickListener { findNavController().navigateWithAnim(R.id.billsDest) }
                    }
        }
    }
}
