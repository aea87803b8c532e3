/*
 * Shows one mobile service on the dashboard and keeps its usage panel in step with a view model
 * shared across the fragment. Each bind settles which Service the card stands for, detaches the
 * observer from the previously bound usage and wires the manage button. It stops early for a
 * suspended service or group. Otherwise it either requests usage keyed by pool, group or service
 * id and observes that key with the holder's single observer, or shows the card without usage.
 * Emissions drive the progress, content and error states, and retryService repeats the request.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile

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
import com.symetia.android.myt.serviceplan.USAGE_POSTPAID_LEGACY_TOGGLE
import com.symetia.android.myt.services.model.DataPoolVO
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.usage.MobileUsageServiceViewModel
import com.symetia.android.myt.usage.UsageUtils
import com.symetia.android.myt.util.FragmentUtil
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.InformationPanelView
import com.symetia.android.myt.views.UsageDataView
import com.symetia.android.myt.views.UsageDisplayView
import com.symetia.android.myt.views.util.ViewUtils

const val USAGE_THRESHOLD_GET_MORE_DATA = 0.85f

/**
 * Dashboard card for one postpaid or subscription mobile service, given either as a Service or as
 * a data pool holding a single service. It shows the service's usage and a manage button.
 */
class MobileServiceViewHolder(itemView: View, baseFragment: BaseFragment) :
    DashboardViewHolder(itemView, baseFragment, true) {

    /**
     * Reassigned at the start of every bind; the button listener and the observer read it when
     * they run, so they act on the most recently bound service.
     */
    private lateinit var service: Service
    private var dataPoolVO: DataPoolVO? = null
    /**
     * Scoped to baseFragment, so every holder on that fragment shares one view model and its
     * per-id LiveData map.
     */
    private val mobileUsageViewModel: MobileUsageServiceViewModel =
        ViewModelProviders.of(baseFragment, baseFragment.viewModelFactory)
            .get(MobileUsageServiceViewModel::class.java)
    /**
     * The LiveData the observer is attached to, or null when nothing is observed; loadUsage
     * attaches only while this is null.
     */
    private var usageLiveData: LiveData<Resource<MobileDataUsage>>? = null
    // One observer per holder, moved to the new service's usage when the holder is rebound.
    private val usageObserver = Observer<Resource<MobileDataUsage>> { resource ->
        when (resource?.status) {
            // Progress shows only before the first emission, so a later reload keeps the old usage
            // on screen.
            Status.LOADING -> if (!isDataLoadedOnce) showProgressState()
            Status.LOADED -> showUsageServiceContent(resource)
            Status.FAILED -> showErrorState(resource.exception)
            else -> {
            }
        }
        isDataLoadedOnce = true
    }

    override fun getContentLayoutResourceId(): Int = R.layout.dashboard_mobile_card_layout

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        dataPoolVO = dashboardCardVO.data as? DataPoolVO
        // For a pool the card stands for its first service; a pool with no services throws here,
        // since get(0) has nothing to return.
        service = dataPoolVO?.services?.get(0) ?: dashboardCardVO.data as Service
        super.bind(DashboardCardVO(dashboardCardVO.type, service), position)
        // Detaching first keeps a recycled holder from rendering usage of the service it showed
        // before; clearing the field lets loadUsage attach to the new id.
        usageLiveData?.removeObserver(usageObserver)
        usageLiveData = null

        itemView.findViewById<ButtonView>(R.id.manageServiceButton).setOnClickListener {
            // Davinci services open the in-app detail screen with the pool id, or the group id
            // when unpooled; legacy services go to the web page with their billing account id.
            if (service.davinci) {
                baseFragment.findNavController().navigateWithAnim(
                    R.id.subscriptionMobileServiceDetailDest,
                    FragmentUtil.createBundle(service.serviceId, dataPoolVO?.id ?: service.groupById)
                )
            } else {
                // The !! throws when the current user has no customer holdings loaded.
                val billingAccountId = CustomerHoldingsHelper.getBillingAccountId(
                    baseFragment.userAccountManager.currentUser?.customerHoldings?.customerHoldings!!, service
                )
                baseFragment.redirectToMyAccount(
                    baseFragment.cmsContentReader["services_myaccount_legacy_postpaid_url"],
                    service.serviceId,
                    billingAccountId
                )
            }
        }

        if (checkServiceSuspendedAndShowErrors(service)) return
        if (dataPoolVO?.groupSuspended == true) {
            showErrorCta()
            return
        }
        // Davinci services always request usage, legacy ones only while the legacy postpaid usage
        // toggle is on; otherwise the content shows with every usage view hidden.
        if (service.davinci || baseFragment.isFeatureEnabled(USAGE_POSTPAID_LEGACY_TOGGLE)) {
            loadUsage(false)
        } else {
            setContentViewVisibility()
            hideUsageViews()
        }
    }

    /**
     * A pool's usage is asked for by the pool id, a single Davinci service's by its group id (a
     * legacy service has none and uses its own id), as on the service's detail screen and Offers.
     */
    private fun loadUsage(forceRefresh: Boolean) {
        // For example a pool P1 gives P1, an unpooled service with group G7 gives G7, and a
        // service with no group falls back to its own id.
        val usageId = dataPoolVO?.id ?: service.groupById ?: service.serviceId
        // A single shared service is flagged as shared just like a pool.
        mobileUsageViewModel.loadData(
            usageId,
            UsageUtils.getMobileUsageQueryParamsMap(usageId, dataPoolVO != null || service.shared, service.davinci),
            forceRefresh
        )
        // bind clears usageLiveData, so this attaches once per bind and a retry reuses the same
        // registration; if the map has no entry for the id, nothing is observed.
        if (usageLiveData == null) {
            usageLiveData = mobileUsageViewModel.liveDataUsageHashMap[usageId]
            usageLiveData?.observe(baseFragment.viewLifecycleOwner, usageObserver)
        }
    }

    private fun showUsageServiceContent(resource: Resource<MobileDataUsage>) {
        val mobileDataUsage = resource.data
        // A response with no data or an empty usages list is shown as an error with no exception.
        val usage = mobileDataUsage?.usages?.firstOrNull() ?: return showErrorState()
        setContentViewVisibility()
        UsageUtils.setMobileUsageDetailsView(
            baseFragment,
            usage,
            service,
            itemView.findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
            itemView.findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView),
            itemView.findViewById<UsageDataView>(R.id.usageDataOnlyView),
            itemView.findViewById<InformationPanelView>(R.id.findMoreInfoView),
            itemView.findViewById<InformationLabelWithCtaView>(R.id.ctaInformationView)
        )
        setLastUpdatedText(
            mobileDataUsage.getServiceLastUpdatedText(itemView.context),
            mobileDataUsage.isLongCacheData
        )
    }

    /**
     * Also hides the usage views so stale figures do not show under the progress state.
     */
    override fun showProgressState() {
        super.showProgressState()
        hideUsageViews()
    }

    private fun hideUsageViews() {
        ViewUtils.hide(
            itemView.findViewById<UsageDisplayView>(R.id.postpaidDataUsageView),
            itemView.findViewById<UsageDisplayView>(R.id.postpaidDaysUsageView),
            itemView.findViewById<UsageDataView>(R.id.usageDataOnlyView),
            itemView.findViewById<InformationPanelView>(R.id.findMoreInfoView),
            itemView.findViewById<InformationLabelWithCtaView>(R.id.ctaInformationView)
        )
    }

    /**
     * Retries with forceRefresh false, the same request that bind makes.
     */
    override fun retryService() {
        loadUsage(false)
    }
}
