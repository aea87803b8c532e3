/*
 * Observes usage results for one service and updates the usage alert and loading bar in
 * OffersFragment. On a LOADED result with at least one usage, it asks OffersUtil for alert content
 * for the model. If content exists, the first usage fills the message, the loading bar is hidden,
 * and the alert is shown and opens the service summary. Empty data and failures both hide the bar
 * and the alert, while LOADING only logs. Every view lookup goes through requireView, so results
 * must arrive while the fragment still has its view.
 */
package com.symetia.android.myt.offers

import androidx.lifecycle.Observer

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

/**
 * Utilised in [OffersFragment]
 */
internal class RetrieveUsageObserver(
    private val fragment: OffersFragment,
    private val model: ServicesCarouselModel,
    private val isSelected: Boolean,
    private val isActive: Boolean,
    private val serviceType: String
) :
    Observer<Resource<MobileDataUsage>> {
    override fun onChanged(resource: Resource<MobileDataUsage>?) {
        // A null resource returns early and leaves the views untouched.
        when (resource?.status ?: return) {
            Status.LOADING -> Logger.debug("loading usage")
            Status.LOADED -> {
                if (resource.data != null && !resource.data.usages.isNullOrEmpty()) {
                    // If no alert content exists for this model, nothing changes: the loading bar
                    // keeps its state and the alert stays as it was. content.first is a string
                    // resource that takes two format arguments, and content.second is the icon.
                    OffersUtil.getAlertContentForServiceType(model)?.let { content ->
                        with(fragment.requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)) {
                            // requireView throws once the fragment's view is gone.
                            setMessageText(
                                fragment.getString(
                                    content.first,
                                    resource.data.usages!![0].remainingDisplay,
                                    resource.data.usages!![0].daysRemaining
                                )
                            )
                            setAlertIcon(content.second)
                        }
                        fragment.requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress)
                            .hide()
                        fragment.requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                            .show()
                        // The summary is launched with the values given at construction, so each
                        // observer is tied to one service.
                        fragment.requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                            .setOnClickListener { fragment.launchServiceSummary(isSelected, isActive, serviceType, model) }
                    }
                } else {
                    // Null data or no usages is handled like a failure: both the bar and the alert are hidden.
                    ViewUtils.hide(
                        fragment.requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress),
                        fragment.requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                    )
                    Logger.debug("Mobile Data usage is null")
                }
            }
            // A failure hides the same two views as empty data does, so the user sees no error
            // message.
            Status.FAILED -> {
                ViewUtils.hide(
                    fragment.requireView().findViewById<GradientLoadingBar>(R.id.loyaltyProgress),
                    fragment.requireView().findViewById<InformationLabelWithCtaView>(R.id.usageAlert)
                )
                Logger.debug("Failed loading usage")
            }
        }
    }
}
