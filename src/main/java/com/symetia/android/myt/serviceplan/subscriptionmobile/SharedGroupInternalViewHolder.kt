/*
 * Renders one row of a shared group's service list: a phone-number header, then a suspension
 * message, a usage error, hidden usage or the service's share of pooled data, and a manage button.
 * The row's look comes from the group suspension flag, the service's own suspension and the
 * display type handed down by the adapter, with suspension taking priority. The manage button
 * reports the click, then opens the in-app detail screen for Davinci services or the legacy web
 * page for the rest.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile

import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.SharedService
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ClickableTextView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

import kotlinx.android.synthetic.main.view_shared_services_dashboard_item.view.*

class SharedGroupInternalViewHolder(
    val view: View,
    private val billingAccountId: String,
    val baseFragment: BaseFragment
) : RecyclerView.ViewHolder(view) {

    fun bind(serviceData: Any, subscriptionSuspended: Boolean, usageDisplayType: UsageDisplayType) {
        // Rows hold either a SharedService wrapping a Service or a bare Service; anything else
        // fails the cast.
        val service = when (serviceData) {
            is SharedService -> serviceData.service
            else -> serviceData as Service
        }
        // Suspension outranks the display type, so a suspended row never shows usage.
        if (subscriptionSuspended || service.isSuspended()) {
            // Only a Davinci service suspended on its own gets the red link to the bills screen; a
            // suspended group or a legacy service gets the plain suspended message.
            if (!subscriptionSuspended && service.davinci) {
                itemView.sharedServiceUsageErrorMessage.setSpannableStringColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.billing_page_red
                    )
                )
                itemView.sharedServiceUsageErrorMessage.setMessageClickableText(
                    itemView.sharedServiceUsageErrorMessage.resources.getString(R.string.service_suspended_find_out_why),
                    onClickCallbackListener = object : ClickableTextView.OnClickCallbackListener {
                        override fun onLinkClicked(url: String) {
                        baseFragment.findNavController()
                            .navigateWithAnim(
                                R.id.billsDest
                            )
                    } })
            } else {
                itemView.sharedServiceUsageErrorMessage.setMessageClickableText(
                    itemView.sharedServiceUsageErrorMessage.resources.getString(R.string.suspended_service_message)
                )
            }
            view.sharedUsageView.hideSharedInfoViews()
            view.sharedServiceUsageErrorMessage.show()
        } else if (usageDisplayType == UsageDisplayType.HIDE_USAGE) {
            view.sharedUsageView.hideSharedInfoViews()
            view.sharedServiceUsageErrorMessage.hide()
        } else if (usageDisplayType == UsageDisplayType.SHOW_USAGE_ERROR) {
            view.sharedUsageView.hideSharedInfoViews()
            view.sharedServiceUsageErrorMessage.show()
            itemView.sharedServiceUsageErrorMessage.setMessageClickableText(itemView.sharedServiceUsageErrorMessage.resources.getString(R.string.usage_service_individual_error_message))
        } else {
            // Reaching here needs a SharedService, since its usage figures are read; a bare
            // Service throws ClassCastException.
            serviceData as SharedService
            view.sharedServiceUsageErrorMessage.hide()
            view.sharedUsageView.showSharedInfoViews()
            // In units mode the percentage is hidden and only the used-amount text remains.
            if (usageDisplayType == UsageDisplayType.SHOW_USAGE_IN_UNITS) {
                view.sharedUsageView.hideSharedPercentage()
            } else {
                view.sharedUsageView.showSharedPercentage()
                view.sharedUsageView.setSharedPercentage(serviceData.usedPercentage)
            }
            // Davinci rows use the data-pool wording, others the shared-data wording, both filled
            // with the used amount.
            val sharedDataTextId = if (service.davinci)
                R.string.data_pool_shared_data_text
            else
                R.string.shared_data_text
            view.sharedUsageView.setSharedServiceSubText(
                view.context.resources.getString(sharedDataTextId, serviceData.usedDisplay)
            )
        }
        // Header and button are set in every branch, including the suspended ones.
        view.sharedUsageView.setSharedHeader(
            StringUtils.formatPhoneNumber(
                service.serviceId,
                service.type
            )
        )
        // service.name must be non-null; the !! throws otherwise.
        view.manageSharedServiceButton.setTitle(
            view.context.resources.getString(
                R.string.manage_service,
                service.name!!.toLowerCase()
            )
        )
        view.manageSharedServiceButton.setOnClickListener {

            // The service id is reported only after passing through StringUtils.sha1.
            baseFragment.omnitureHelper.reportClick(
                null, null, baseFragment.getString(R.string.services_title)
                , baseFragment.getString(R.string.mobile),
                itemView.manageSharedServiceButton.title, StringUtils.sha1(service.serviceId)
            )
            // billingAccountId is whatever the adapter was given; SharedMobileServiceViewHolder
            // passes the pool id, which becomes groupOrBanId.
            if (service.davinci) {
                baseFragment.findNavController()
                    .navigateWithAnim(
                        R.id.subscriptionMobileServiceDetailDest,
                        FragmentUtil.createBundle(
                            serviceId = service.serviceId,
                            groupOrBanId = billingAccountId
                        )
                    )
            } else {
                val urlLink = baseFragment.cmsContentReader
                    .get("services_myaccount_legacy_postpaid_url")
                // Throws NullPointerException when the current user's customer holdings are
                // missing.
                val billingAccountNumber = CustomerHoldingsHelper.getBillingAccountId(
                    baseFragment.userAccountManager.currentUser?.customerHoldings?.customerHoldings
                        ?: throw NullPointerException()
                    , service
                )
                baseFragment.redirectToMyAccount(urlLink, service.serviceId, billingAccountNumber)
            }
        }
    }
}
