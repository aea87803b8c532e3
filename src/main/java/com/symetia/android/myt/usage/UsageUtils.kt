/*
 * Builds UsageViewVO display models from internet and mobile usage records and fills reusable
 * dashboard usage views from them. The two entry points, setMobileUsageDetailsView and
 * setSharedUsageDetailsView, split on the service's davinci flag. Non-davinci services get an
 * unlimited, pay-as-you-go or usage-bar layout, optionally with a legacy CTA message; davinci
 * services go through setDavinciUsageDetailsView. Every layout shows some of the passed views and
 * hides others, because the same views are reused across states. Click handlers on the find-more
 * panel and the CTA either open a FindOutMoreFragment dialog after an analytics report or redirect
 * to the account site.
 */
package com.symetia.android.myt.usage

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.serviceplan.addons.FindOutMoreFragment
import com.symetia.android.myt.services.model.InternetUsage
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.Usage
import com.symetia.android.myt.services.omniture.OmnitureHelper
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.views.ClickableTextView
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.InformationPanelView
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.StripType
import com.symetia.android.myt.views.UsageDataView
import com.symetia.android.myt.views.UsageDisplayView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.vo.UsageViewVO
import java.util.Date

/**
 * Stateless helpers; every method works only on its arguments, so views and models must be passed
 * in on each call.
 */
object UsageUtils {

    /**
     * Quota and used amounts keep their own units from the summary. Only those amounts and the two
     * billing-cycle dates are set; no display strings or days remaining.
     */
    fun getInternetUsageViewVO(internetUsage: InternetUsage): UsageViewVO {
        return UsageViewVO.Builder()
            .quotaAmount(internetUsage.summary.available, internetUsage.summary.availableUnit)
            .usedAmount(internetUsage.summary.used, internetUsage.summary.usedUnit)
            .lastBillDate(internetUsage.startCurrentBillingCycle)
            .nextBillDate(internetUsage.startNextBillingCycle)
            .build()
    }

    /**
     * Both quota and used take the single usage.unit. Pre-formatted display strings and
     * daysRemaining are copied as given, so views can prefer them over the raw numbers.
     */
    fun getUsageViewVO(usage: Usage): UsageViewVO {
        return UsageViewVO.Builder()
            .quotaAmount(
                usage.totalAvailable,
                usage.unit
            )
            .usedAmount(usage.used, usage.unit)
            .usedDisplay(usage.usedDisplay)
            .availableDisplay(usage.availableDisplay)
            .remainingDisplay(usage.remainingDisplay)
            .lastBillDate(usage.startCurrentBillingCycle)
            .nextBillDate(usage.startNextBillingCycle)
            .daysRemaining(usage.daysRemaining)
            .build()
    }

    /**
     * Same fields as getUsageViewVO plus the pay-as-you-go charge and display text; only the
     * pay-as-you-go branch of setMobileUsageDetailsView uses it.
     */
    fun getPaygUsageViewVO(usage: Usage): UsageViewVO {
        return UsageViewVO.Builder()
            .quotaAmount(
                usage.totalAvailable,
                usage.unit
            )
            .usedAmount(usage.used, usage.unit)
            .usedDisplay(usage.usedDisplay)
            .availableDisplay(usage.availableDisplay)
            .remainingDisplay(usage.remainingDisplay)
            .lastBillDate(usage.startCurrentBillingCycle)
            .nextBillDate(usage.startNextBillingCycle)
            .daysRemaining(usage.daysRemaining)
            .paygCharge(usage.paygCharge)
            .paygDisplay(usage.paygDisplay)
            .build()
    }

    fun setMobileUsageDetailsView(
        baseFragment: BaseFragment,
        usage: Usage,
        service: Service,
        postpaidDataUsageView: UsageDisplayView,
        postpaidDaysUsageView: UsageDisplayView,
        usageDataView: UsageDataView,
        findMoreInfoView: InformationPanelView,
        ctaInformationView: InformationLabelWithCtaView? = null
    ) {

        // Davinci services skip all three legacy layouts below and use the davinci renderer
        // instead.
        if (!service.davinci) {
            val usageViewVO = getUsageViewVO(usage)
            // Case order matters: an unshaped NO_EXCESS usage shows the unlimited layout even if
            // its pay-as-you-go fields are filled. The bar layout is the fallback for everything
            // else.
            when {
                (!usage.shaped && usage.excessTreatment == "NO_EXCESS") -> {
                    // The unlimited layout lives entirely in usageDataView, so the bars, the panel
                    // and the optional CTA are hidden first.
                    ctaInformationView?.hide()
                    ViewUtils.hide(
                        findMoreInfoView,
                        postpaidDaysUsageView,
                        postpaidDataUsageView
                    )
                    setUnlimitedDataUsageView(
                        usageViewVO, usageDataView
                    )
                }
                ((usage.paygDisplay.isNullOrBlank() || usage.paygCharge.isNullOrBlank()).not()) -> {
                    // Reached only when both paygDisplay and paygCharge are non-blank; for
                    // example, paygDisplay set but paygCharge "" falls through to the bar layout.
                    ViewUtils.hide(postpaidDaysUsageView, postpaidDataUsageView)
                    ctaInformationView?.hide()
                    findMoreInfoView.setMessageText(R.string.dashboard_card_usage_payg_alert)
                    findMoreInfoView.show()
                    val paygUsageViewVO = getPaygUsageViewVO(usage)
                    setPayGoDataUsageView(paygUsageViewVO, usageDataView)
                }
                else -> {
                    // Bar layout: the single-panel usageDataView is hidden so that only the data
                    // and days bars remain.
                    usageDataView.hide()
                    showUsageBars(
                        usageViewVO,
                        postpaidDataUsageView,
                        postpaidDaysUsageView
                    )
                    // For EXCESS_SLOWED the panel always gets shapeable true, whatever the service
                    // tier, and the CTA is hidden.
                    if (usage.excessTreatment == "EXCESS_SLOWED") {
                        setFindMoreInfoOnClickListener(
                            findMoreInfoView,
                            usage.shaped,
                            true,
                            service.davinci, service.serviceId, baseFragment.omnitureHelper
                        )
                        findMoreInfoView.show()
                        ctaInformationView?.hide()
                    } else {
                        // The CTA is shown here first, but setCtaInformationViewForLegacy may hide
                        // it again when no message applies. Its Boolean result is not used.
                        ctaInformationView?.show()
                        findMoreInfoView.hide()
                        setCtaInformationViewForLegacy(
                            usage, service,
                            ctaInformationView, baseFragment
                        )
                    }

                }
            }
        } else {
            // Shared means the service is flagged shared and the usage lists more than one
            // service. Shapeable means the service is not on the lowest davinci data tier.
            setDavinciUsageDetailsView(
                usage, service.shared && usage.services.size > 1,
                !CustomerHoldingsHelper.isLowestDavinciDataTier(
                    baseFragment,
                    service
                ),
                service.davinci,
                postpaidDataUsageView,
                postpaidDaysUsageView,
                usageDataView,
                findMoreInfoView,
                ctaInformationView,
                service.serviceId,
                baseFragment.omnitureHelper
            )
        }
    }

    /**
     * Shared-plan variant. Unlike setMobileUsageDetailsView, the non-davinci path has no unlimited
     * or pay-as-you-go case and always shows bars.
     */
    fun setSharedUsageDetailsView(
        usage: Usage,
        service: Service,
        postpaidDataUsageView: UsageDisplayView,
        postpaidDaysUsageView: UsageDisplayView,
        usageDataView: UsageDataView,
        findMoreInfoView: InformationPanelView,
        ctaInformationView: InformationLabelWithCtaView? = null,
        baseFragment: BaseFragment
    ) {
        if (!service.davinci) {
            val usageViewVO = getUsageViewVO(usage)
            // Only the bars are used here, so the panel and single-panel view are hidden before
            // drawing them.
            ViewUtils.hide(findMoreInfoView, usageDataView)
            showUsageBars(
                usageViewVO, postpaidDataUsageView,
                postpaidDaysUsageView, true
            )
            // Legacy CTA messages are set only when a CTA view was passed.
            ctaInformationView?.let {
                setCtaInformationViewForLegacy(
                    usage, service,
                    ctaInformationView, baseFragment
                )
            }
        } else {
            setDavinciUsageDetailsView(
                usage,
                service.shared && usage.services.size > 1,
                !CustomerHoldingsHelper.isLowestDavinciDataTier(
                    baseFragment,
                    service
                ),
                service.davinci,
                postpaidDataUsageView,
                postpaidDaysUsageView,
                usageDataView,
                findMoreInfoView,
                ctaInformationView,
                service.serviceId,
                baseFragment.omnitureHelper
            )
        }
    }

    /**
     * Shaped usage gets the speed-slowed single panel; otherwise the bars are drawn as plain,
     * non-segmented bars. Both paths end with the find-more panel configured and shown. In the
     * shaped path the CTA view is left as it was.
     */
    fun setDavinciUsageDetailsView(
        usage: Usage,
        shared: Boolean,
        shapeable: Boolean,
        isDavinci: Boolean,
        postpaidDataUsageView: UsageDisplayView,
        postpaidDaysUsageView: UsageDisplayView,
        usageDataView: UsageDataView,
        findMoreInfoView: InformationPanelView,
        ctaInformationView: InformationLabelWithCtaView? = null,
        serviceId: String,
        omnitureHelper: OmnitureHelper
    ) {
        // Strings are resolved through the usage view's context, so that view must be attached to
        // a context with these resources.
        val context = usageDataView.context
        val usageViewVO = getUsageViewVO(usage)
        if (usage.shaped) {
            ViewUtils.hide(postpaidDataUsageView, postpaidDaysUsageView)
            ViewUtils.show(usageDataView)
            // The shaped panel has no days section; the reset countdown goes into the reset text
            // instead.
            usageDataView.hideDaysInfoSection()
            usageDataView.setDataTitle(context.getString(R.string.dashboard_card_shared_usage_data))
            usageDataView.setDataBodyText(context.getString(R.string.dashboard_postpaid_speed_slowed_text))
            usageDataView.setDataBodySubText(context.getString(R.string.dashboard_postpaid_card_data_used, usage.usedDisplay))
            usageDataView.setUsageIconAnimation(R.raw.speedslowedmobile)
            // daysRemaining both selects the plural form and fills the number; for example, 1
            // picks the singular phrase.
            usageDataView.setResetInfoText(
                context.resources.getQuantityString(
                    R.plurals.dashboard_postpaid_card_speed_resets,
                    usage.daysRemaining,
                    usage.daysRemaining
                )
            )
        } else {
            usageDataView.hide()
            ctaInformationView?.hide()
            // shared only affects how the bars draw; false here requests non-segmented bars.
            showUsageBars(usageViewVO, postpaidDataUsageView, postpaidDaysUsageView, shared, false)
        }

        // Runs for both shaped and unshaped usage, so the panel message always matches the current
        // shaped state.
        setFindMoreInfoOnClickListener(
            findMoreInfoView, usage.shaped,
            shapeable, isDavinci, serviceId, omnitureHelper
        )

        findMoreInfoView.show()
    }

    /**
     * Reuses the data section for the pay-as-you-go amount and the days section for the charge.
     * Its only caller reaches it after checking that both values are non-blank.
     */
    private fun setPayGoDataUsageView(usageModel: UsageViewVO, usageDataView: UsageDataView) {
        val context = usageDataView.context
        usageDataView.show()
        usageDataView.setDataTitle(context.getString(R.string.dashboard_card_usage_payg_header))
        usageDataView.setDataBodyText(usageModel.paygDisplay.toString())
        usageDataView.setDaysTitle(context.getString(R.string.dashboard_card_usage_payg_charge))
        usageDataView.setDaysBodyText(usageModel.paygCharge.toString())
        usageDataView.setResetInfoText(
            context.resources.getQuantityString(
                R.plurals.dashboard_card_usage_payg_reset,
                usageModel.daysRemaining, usageModel.daysRemaining
            )
        )
        // Cleared explicitly because the same view may still hold sub-text from an earlier layout.
        usageDataView.setDataBodySubText("")
        usageDataView.hideAnimationSection()
    }

    /**
     * Fills the single panel for unlimited data. The days value comes from the billing-cycle dates
     * and today's date, not from the daysRemaining field.
     */
    fun setUnlimitedDataUsageView(usageModel: UsageViewVO, usageDataView: UsageDataView) {
        val context = usageDataView.context
        usageDataView.show()
        usageDataView.setDataTitle(context.getString(R.string.dashboard_card_usage_data))
        usageDataView.setDataBodyText(context.getString(R.string.dashboard_card_usage_data_unlimited))
        // Falls back to the raw amount followed directly by its unit, with no space between them,
        // when no pre-formatted used text exists.
        if (usageModel.usedDisplay.isNullOrBlank()) {
            usageDataView.setDataBodySubText(
                context.getString(
                    R.string.dashboard_card_broadband_used_data,
                    usageModel.usedAmount.toString() + usageModel.usedUnit
                )
            )
        } else {
            usageDataView.setDataBodySubText(
                context.getString(
                    R.string.dashboard_card_broadband_used_data,
                    usageModel.usedDisplay.toString()
                )
            )
        }
        usageDataView.setDaysTitle(context.getString(R.string.dashboard_card_usage_days_left))
        // Computed against the current time on each call, so the value changes as days pass
        // without new usage data.
        usageDataView.setDaysBodyText(usageModel.getRemainingDaysInBillingCycle(Date()).toString())
        usageDataView.setUsageIconAnimation(R.raw.unlimited_mobile)
    }

    // Returns true when a message is shown in the CTA view.
    private fun setCtaInformationViewForLegacy(
        usage: Usage,
        service: Service,
        ctaInformationView: InformationLabelWithCtaView?,
        baseFragment: BaseFragment? = null
    ): Boolean {
        // Built only to read percentageOfQuotaUsed for the near-limit case.
        val usageViewVO = getUsageViewVO(usage)
        var hasIcon = false
        // When no CTA view is passed, nothing is set and the method returns false.
        ctaInformationView?.let { usageCTAView ->
            usageCTAView.setCtaOnClickListener(object :
                View.OnClickListener {
                // The CMS URL and billing account id are read when the button is tapped, not when
                // the listener is set. They therefore reflect the fragment's state at tap time.
                override fun onClick(view: View?) {
                    val addOnsUrl = baseFragment?.cmsContentReader
                        ?.get("services_myaccount_legacy_postpaid_addons_url")
                    val billingAccountId = CustomerHoldingsHelper.getBillingAccountId(
                        baseFragment?.userAccountManager?.currentUser?.customerHoldings?.customerHoldings!!,
                        service
                    )
                    baseFragment!!.redirectToMyAccount(
                        addOnsUrl!!,
                        service.serviceId,
                        billingAccountId
                    )
                }
            })
            // Same shared rule as elsewhere: a shared flag plus more than one service in the
            // usage.
            val shared = service.shared && usage.services.size > 1
            // Checked in order, and the first match wins. The listener above is attached even when
            // the view ends up hidden.
            when {
                // Equal counts as over quota; for example, used 10 with totalAvailable 10 shows
                // the red warning.
                usage.used >= usage.totalAvailable -> {
                    usageCTAView.setMessageText(
                        ViewUtils.getHtmlText(
                            usageCTAView.context,
                            R.string.excess_data
                        )!!
                    )
                    usageCTAView.setStripColor(StripType.STRIP_WARNING)
                    usageCTAView.setAlertIcon(R.drawable.ic_alert_red)
                    // Shared plans still see the warning but without the CTA button.
                    if (shared) usageCTAView.hideInformationCta()
                    usageCTAView.show()
                    hasIcon = true
                }
                // Only for non-shared plans whose total available exceeds available. If neither an
                // active DATA_PACK add-on nor EXCESS_CHARGED applies, nothing is set, the view
                // keeps its current visibility and false is returned.
                !shared && usage.totalAvailable > usage.available -> {
                    if (service.getAddOn("DATA_PACK")?.status == "ACTIVE") {
                        usageCTAView.setMessageText(
                            ViewUtils.getHtmlText(
                                usageCTAView.context,
                                R.string.data_pack_added,
                            )!!
                        )
                        // Only the data-pack message changes the CTA label; other branches leave
                        // whatever label the view already had.
                        usageCTAView.setCtaText(
                            usageCTAView.context.getString(
                                R.string.manage_data_pack_cta
                            )
                        )
                        usageCTAView.setStripColor(StripType.STRIP_INFO)
                        usageCTAView.show()
                        hasIcon = true
                    } else if (usage.excessTreatment == "EXCESS_CHARGED") {
                        usageCTAView.setMessageText(
                            ViewUtils.getHtmlText(
                                usageCTAView.context,
                                R.string.extra_data_auto_applied,
                            )!!
                        )
                        usageCTAView.setStripColor(StripType.STRIP_INFO)
                        usageCTAView.show()
                        hasIcon = true
                    }
                }
                // Near-limit warning for non-shared plans at or above the 0.85 threshold of quota
                // used. The wording depends on whether excess data is charged.
                !shared && usageViewVO.percentageOfQuotaUsed >= 0.85f -> {
                    usageCTAView.setMessageText(
                        ViewUtils.getHtmlText(
                            usageCTAView.context, if (usage.excessTreatment ==
                                "EXCESS_CHARGED"
                            ) {
                                R.string.almost_all_data_used_excess_data
                            } else {
                                R.string.almost_all_data_used
                            }
                        )!!
                    )
                    usageCTAView.setStripColor(StripType.STRIP_INFO)
                    usageCTAView.show()
                    hasIcon = true
                }
                else -> {
                    // No rule matched, so the CTA is hidden and the method reports false.
                    usageCTAView.hide()
                    hasIcon = false
                }
            }
        }
        return hasIcon
    }

    /**
     * Picks one of four messages from the shaped and davinci flags; for example, shaped and not
     * davinci gives legacy_speed_slowed_info. serviceShapable only travels on to the dialog opened
     * by the link.
     */
    fun setFindMoreInfoOnClickListener(
        findMoreInfoView: InformationPanelView,
        usageShaped: Boolean,
        serviceShapable: Boolean,
        isDavinci: Boolean,
        serviceId: String,
        omnitureHelper: OmnitureHelper
    ) {
        findMoreInfoView.setMessageClickableText(
            findMoreInfoView.resources.getString(
                if (usageShaped) {
                    if (isDavinci) R.string.speed_slowed_info
                    else R.string.legacy_speed_slowed_info
                } else {
                    if (isDavinci) R.string.data_pool_speed_info
                    else R.string.legacy_speed_info
                }
            ),
            null,
            findMoreInfoViewListener(
                findMoreInfoView, serviceShapable,
                serviceId, omnitureHelper
            )
        )
    }

    /**
     * The clicked url is ignored. Each tap reports the click with a SHA-1 hash of the service id,
     * then opens a new FindOutMoreFragment dialog.
     */
    private fun findMoreInfoViewListener(
        findMoreInfoView: InformationPanelView,
        shapeable: Boolean,
        serviceId: String,
        omnitureHelper: OmnitureHelper
    ) = object : ClickableTextView.OnClickCallbackListener {
        override fun onLinkClicked(url: String) {
            val fragment = FindOutMoreFragment()
            omnitureHelper.reportClick(
                null,
                actionType = "tap",
                screenName = findMoreInfoView.resources.getString(R.string.services_title),
                componentName = findMoreInfoView.resources.getString(R.string.find_out_more),
                actionName = findMoreInfoView.resources.getString(R.string.find_out_more),
                serviceHash = StringUtils.sha1(serviceId),
                additionalData = null
            )
            // Arguments must be set before show so the fragment can read them when it is created.
            // The shapeable flag decides what the dialog receives.
            fragment.arguments = Bundle().apply {
                putBoolean("is_findMoreInfoView_key", true)
                putBoolean("is_shapeable_key", shapeable)
            }
            // Requires the panel's context to be an AppCompatActivity; any other context type
            // makes the cast throw.
            fragment.show(
                (findMoreInfoView.context as AppCompatActivity).supportFragmentManager,
                findMoreInfoView.context.getString(R.string.symetia_dialog)
            )
        }
    }

    /**
     * Shows both bars and sets their titles. The days bar is measured against today's date, so it
     * moves with time like the unlimited days count.
     */
    fun showUsageBars(
        usageViewVO: UsageViewVO,
        postpaidDataUsageView: UsageDisplayView,
        postpaidDaysUsageView: UsageDisplayView,
        isShared: Boolean = false,
        isSegmentedBar: Boolean = false
    ) {
        ViewUtils.show(postpaidDataUsageView, postpaidDaysUsageView)
        postpaidDataUsageView.setTitle(postpaidDataUsageView.context.getString(R.string.dashboard_card_usage_data))
        postpaidDaysUsageView.setTitle(postpaidDaysUsageView.context.getString(R.string.dashboard_card_usage_days))
        postpaidDataUsageView.setDataUsage(usageViewVO, isSegmentedBar)
        postpaidDaysUsageView.setDaysUsage(usageViewVO, Date())
    }

    /**
     * Only NetworkConnection maps to the network error; every other failure, including a null
     * exception, shows the server error.
     */
    fun showUsageErrorView(
        exception: Failure? = null,
        usageErrorView: InlinePanelRefreshView
    ) {
        if (exception is Failure.NetworkConnection) {
            usageErrorView.setErrorType(InlinePanelRefreshView.ErrorType.NETWORK)
        } else {
            usageErrorView.setErrorType(InlinePanelRefreshView.ErrorType.SERVER)
        }
        usageErrorView.show()
    }

    /**
     * Exactly one key is set, with davinci taking precedence over shared. For example, isDavinci
     * true and isShared true yields only chargePointId.
     */
    fun getMobileUsageQueryParamsMap(
        key: String,
        isShared: Boolean = false,
        isDavinci: Boolean
    ): Map<String, String> {
        val queryParams = hashMapOf<String, String>()
        when {
            isDavinci -> queryParams.put("chargePointId", key)
            isShared -> queryParams.put("billingAccountId", key)
            else -> queryParams.put("serviceId", key)
        }
        return queryParams
    }
}
