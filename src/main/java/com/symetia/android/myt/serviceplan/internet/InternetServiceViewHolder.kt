/*
 * Renders a dashboard card for one internet service and keeps it in step with usage data. bind
 * wires the manage button and stops early for suspended services. When the "usage_bigpond" feature
 * is on, it asks the shared InternetUsageServiceViewModel to load usage and observes the LiveData
 * that model keeps for each service ID. Each emission switches the card between progress, error
 * and usage content, and showUsageServiceContent picks the layout from the usage's excess
 * treatment. The observer and its LiveData are held in fields so the next bind can detach them
 * before the card shows another service.
 */
package com.symetia.android.myt.serviceplan.internet

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder
import com.symetia.android.myt.services.model.InternetDataUsage
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.usage.InternetUsageServiceViewModel
import com.symetia.android.myt.usage.UsageUtils
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.UsageDataView
import com.symetia.android.myt.views.UsageDisplayView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import java.util.Date

const val USAGE_THRESHOLD_GET_MORE_DATA = .85f
const val USAGE_MAX_EXCEEDED = 1f

class InternetServiceViewHolder(itemView: View, baseFragment: BaseFragment) : DashboardViewHolder(itemView, baseFragment, true) {

    lateinit var service: Service
    /**
     * Obtained from the fragment's ViewModel store, so every card built with the same fragment
     * shares one instance and its map of LiveData per service.
     */
    var usageServiceViewModel: InternetUsageServiceViewModel
    /**
     * This field and usageObserver are kept together so bind can remove exactly this observer from
     * exactly this LiveData.
     */
    private var observedData: LiveData<Resource<InternetDataUsage>>? = null
    private var usageObserver: Observer<Resource<InternetDataUsage>?>? = null

    override fun getContentLayoutResourceId(): Int {
        return R.layout.dashboard_internet_card_layout
    }

    init {
        usageServiceViewModel = ViewModelProviders
                .of(baseFragment, baseFragment.viewModelFactory)
                .get(InternetUsageServiceViewModel::class.java)
    }

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)
        service = dashboardCardVO.data as Service
        // Detaches the previous service's observer first. Without this, a card bound again would
        // keep getting updates for the service it showed before, and those updates could overwrite
        // the new content.
        usageObserver?.let { observedData?.removeObserver(it) }
        observedData = null
        usageObserver = null

        // name!! throws if the service has no name; the name is lowercased before it goes into the
        // button label.
        itemView.findViewById<ButtonView>(R.id.manageServiceButton).title = itemView.context.resources.getString(R.string.manage_service, service.name!!.toLowerCase())
        itemView.findViewById<ButtonView>(R.id.manageServiceButton).setOnClickListener {
            // davinci services open the in-app detail screen with a bundle built from the service
            // ID. Other services go to the account site using the CMS-configured URL, the service
            // ID and the billing account from the current user's holdings, which must be present
            // or the !! throws.
            if (service.davinci) {
                baseFragment.findNavController().navigateWithAnim(R.id.internetServiceDetailDest, FragmentUtil.createBundle(service.serviceId))
            } else {
                val targetUrl = baseFragment.cmsContentReader.get("services_myaccount_legacy_internet_url")
                baseFragment.redirectToMyAccount(targetUrl, service.serviceId, CustomerHoldingsHelper.getBillingAccountId(baseFragment.userAccountManager.currentUser?.customerHoldings?.customerHoldings!!, service))
            }
        }

        // A suspended service only shows its errors: no usage is loaded and no observer is
        // attached. The manage button wired above still works.
        if (checkServiceSuspendedAndShowErrors(service)) {
            return
        }

        if (baseFragment.isFeatureEnabled("usage_bigpond")) {
            usageServiceViewModel.loadData(service.serviceId, service.serviceId, true)
            // If the view model holds no LiveData for this service ID, bind returns without
            // observing anything.
            val data = usageServiceViewModel.liveDataUsageHashMap[service.serviceId]
                    ?: return
            val observer = Observer { resource: Resource<InternetDataUsage>? ->
                when (resource?.status) {
                    Status.LOADING -> {
                        // isDataLoadedOnce is set after every emission below, so a LOADING that
                        // follows any earlier emission does not replace the card with the progress
                        // state.
                        if (!isDataLoadedOnce) showProgressState()
                    }
                    Status.LOADED -> showUsageServiceContent(resource)
                    Status.FAILED -> {
                        Logger.debug("Failed loading services")
                        showErrorState(resource.exception)
                    }
                    else -> {
                        //ignored
                    }
                }
                isDataLoadedOnce = true
            }
            // The subscription is bound to the fragment's view lifecycle, and bind also removes it
            // by hand when the card is reused.
            data.observe(baseFragment.viewLifecycleOwner, observer)
            observedData = data
            usageObserver = observer
        } else {
            // With the feature off, the usage and call-to-action views are hidden and nothing is
            // loaded.
            ViewUtils.hide(itemView.findViewById<UsageDisplayView>(R.id.internetDaysUsageView),
                    itemView.findViewById<UsageDisplayView>(R.id.internetUsageView),
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView))
        }
    }

    override fun showProgressState() {
        super.showProgressState()
        // The progress state also hides the usage views and the call-to-action view that the base
        // progress state does not cover.
        ViewUtils.hide(itemView.findViewById<UsageDisplayView>(R.id.internetDaysUsageView),
                itemView.findViewById<UsageDisplayView>(R.id.internetUsageView),
                itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView))
    }

    private fun showUsageServiceContent(resource: Resource<InternetDataUsage>) {
        val dataUsage = resource.data
        // Only the first usage entry is shown. Null data or an empty usage list shows the error
        // state and leaves the content views untouched.
        val usage = dataUsage?.usages?.firstOrNull() ?: kotlin.run {
            Logger.debug("Internet Data usage is null")
            showErrorState()
            return
        }
        setContentViewVisibility()
        // Treatments other than "UNLIMITED" and "EXCESS_SLOWED" leave the usage views as they were
        // and only update the last-updated text below.
        when (usage.excessTreatment) {
            "UNLIMITED" -> {
                // Unlimited plans show only the text view, with no quota or days displays and no
                // call to action.
                itemView.findViewById<UsageDataView>(R.id.internetUsageTextOnlyView).show()
                ViewUtils.hide(itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView),
                        itemView.findViewById<UsageDisplayView>(R.id.internetDaysUsageView),
                        itemView.findViewById<UsageDisplayView>(R.id.internetUsageView))

                UsageUtils.setUnlimitedDataUsageView(UsageUtils.getInternetUsageViewVO(usage),
                        itemView.findViewById<UsageDataView>(R.id.internetUsageTextOnlyView))
            }

            "EXCESS_SLOWED" -> {
                ViewUtils.show(itemView.findViewById<UsageDisplayView>(R.id.internetDaysUsageView),
                        itemView.findViewById<UsageDisplayView>(R.id.internetUsageView))

                ViewUtils.hide(itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView),
                        itemView.findViewById<UsageDataView>(R.id.internetUsageTextOnlyView))

                itemView.findViewById<UsageDisplayView>(R.id.internetUsageView).setTitle(itemView.context.getString(R.string.dashboard_card_usage_data))
                itemView.findViewById<UsageDisplayView>(R.id.internetDaysUsageView).setTitle(itemView.context.getString(R.string.dashboard_card_usage_days))

                val internetUsageViewVO = UsageUtils.getInternetUsageViewVO(usage)
                itemView.findViewById<UsageDisplayView>(R.id.internetUsageView).setDataUsage(internetUsageViewVO)
                // Days usage is measured against the current date at bind time.
                itemView.findViewById<UsageDisplayView>(R.id.internetDaysUsageView).setDaysUsage(internetUsageViewVO, Date())

                // Example: 1.2 of quota used shows the used-up message; 0.9 shows the running-low
                // message; 0.5 hides the call to action. Both messages share the same top-up CTA
                // text.
                if (internetUsageViewVO.percentageOfQuotaUsed >= 1f) {
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView).setMessageText(ViewUtils.getHtmlText(itemView.context, R.string.broadband_data_used_up)!!)
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView).setCtaText(itemView.context.getString(R.string.broadband_top_up_your_data_cta))
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView).show()
                } else if (internetUsageViewVO.percentageOfQuotaUsed >= 0.85f) {
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView).setMessageText(ViewUtils.getHtmlText(itemView.context, R.string.broadband_data_running_low)!!)
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView).setCtaText(itemView.context.getString(R.string.broadband_top_up_your_data_cta))
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView).show()
                } else {
                    itemView.findViewById<InformationLabelWithCtaView>(R.id.internetCtaInformationView).hide()
                }
            }
        }
        // Runs after either treatment branch and passes isLongCacheData along with the formatted
        // time.
        setLastUpdatedText(dataUsage.getServiceLastUpdatedText(
                itemView.context), dataUsage.isLongCacheData)
    }

    override fun retryService() {
        // Reports the retry click with a SHA-1 hash of the service ID rather than the raw ID.
        baseFragment.omnitureHelper.reportClick(
                screenName = baseFragment.getString(R.string.services_title),
                componentName = baseFragment.getString(R.string.retry),
                actionName = baseFragment.getString(R.string.retry),
                serviceHash = StringUtils.sha1(service.serviceId))
        // Reloads with false as the last argument, unlike the true that bind passes. The result
        // arrives through the observer attached in bind.
        usageServiceViewModel.loadData(service.serviceId, service.serviceId, false)
    }
}
