/*
 * Shows a data pool, or a shared postpaid group, as one dashboard card: a header, the pooled usage
 * panels and a nested list of the group's services. bind decides from the first service's Davinci
 * flag or the legacy usage feature flag whether usage is loaded. When it is and the group is not
 * suspended, loadUsageService observes the fragment-scoped view model's LiveData for the pool id.
 * Loaded usage fills the panels and rebuilds the list with per-service usage, and a failure or
 * empty result shows the inline error with bare services in error mode. With no usage or a
 * suspended group, the list shows without usage. sharedServices, hideServiceUsage and
 * showAllServices are the state that every adapter rebuild reads.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.CardType
import com.symetia.android.myt.serviceplan.CustomerHoldingsHelper
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder
import com.symetia.android.myt.services.model.DataPoolVO
import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.StringUtils
import com.symetia.android.myt.usage.MobileUsageServiceViewModel
import com.symetia.android.myt.usage.UsageUtils
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.util.Resource
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.GradientLoadingBar
import com.symetia.android.myt.views.InformationLabelWithCtaView
import com.symetia.android.myt.views.InformationPanelView
import com.symetia.android.myt.views.InlinePanelRefreshView
import com.symetia.android.myt.views.LastUpdatedStatusView
import com.symetia.android.myt.views.UsageDataView
import com.symetia.android.myt.views.UsageDisplayView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

/**
 * Collapsed lists show at most this many rows; the expand control appears only when the list is
 * longer.
 */
const val MAX_SHARED_SERVICES_EXPAND_VIEW = 3

class SharedMobileServiceViewHolder(itemView: View, baseFragment: BaseFragment) :
    DashboardViewHolder(itemView, baseFragment) {

    /**
     * Its adapter is replaced, not updated, on every state change.
     */
    private val sharedServicesExpandListView: RecyclerView =
        itemView.findViewById(R.id.sharedServicesRecyclerView)
    /**
     * Reassigned on every bind; listeners and callbacks read the current pool from it.
     */
    private lateinit var dataPoolVO: DataPoolVO
    /**
     * Obtained through baseFragment, so all cards on that fragment share one instance and its
     * per-id LiveData map.
     */
    var mobileUsageViewModel: MobileUsageServiceViewModel =
            ViewModelProviders.of(baseFragment, baseFragment.viewModelFactory).get(
                MobileUsageServiceViewModel::class.java
            )
    /**
     * Rows for the adapter: the pool's bare services when usage is hidden or failed, otherwise the
     * merged list from CustomerHoldingsHelper.
     */
    private var sharedServices: List<Any> = ArrayList()
    /**
     * True after a usage failure and false after a success; the expand toggle reads it to keep
     * rows in error mode.
     */
    private var hideServiceUsage: Boolean = false
    /**
     * Kept with the observer so the previous registration can be removed before the next one.
     */
    private var usageLiveData: LiveData<Resource<MobileDataUsage>>? = null
    private var usageObserver: Observer<Resource<MobileDataUsage>>? = null
    /**
     * Expand state of the list; bind never resets it, so a recycled holder keeps the last state.
     */
    private var showAllServices = false

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)
        val sharedDividerLine = itemView.findViewById<View>(R.id.sharedDividerView)
        checkDividerLine(position, sharedDividerLine)
        itemView.findViewById<TextView>(R.id.dataPoolName).text =
            if (dashboardCardVO.type == CardType.SHARED_POSTPAID_MOBILE)
                itemView.context.getString(R.string.postpaid_shared_card)
            else itemView.context.getString(R.string.data_pool)
        dataPoolVO = dashboardCardVO.data as DataPoolVO
        // Counts every service in the pool, even while the list is collapsed.
        itemView.findViewById<TextView>(R.id.sharedServicesCount).text = dataPoolVO.services.size.toString()
        val usageAvailable = shouldDisplayUsage()
        itemView.findViewById<RelativeLayout>(R.id.sharedServicesExpand).setOnClickListener {
            // Each tap flips the state and rebuilds the adapter; for example five services show
            // three rows collapsed and all five expanded.
            showAllServices = !showAllServices
            // After a failure the rows keep the error type; otherwise the type follows whether any
            // pool service is suspended.
            setSharedServiceAdapter(dataPoolVO.groupSuspended, if (hideServiceUsage) UsageDisplayType.SHOW_USAGE_ERROR else getUsageDisplayType())
            if (showAllServices) {
                itemView.findViewById<TextView>(R.id.showSharedServicesText).text = itemView.context.getString(R.string.data_pool_show_fewer_devices)
                itemView.findViewById<ImageView>(R.id.sharedServicesPlusIcon).setImageResource(R.drawable.ic_minus)
                // The description joins the label with the localised word for button.
                itemView.findViewById<ImageView>(R.id.sharedServicesPlusIcon).contentDescription = itemView.context.getString(R.string.data_pool_show_fewer_devices) + " " + itemView.context.getString(R.string.button)
            } else { itemView.findViewById<TextView>(R.id.showSharedServicesText).text = itemView.context.getString(R.string.data_pool_show_all_devices)
                itemView.findViewById<ImageView>(R.id.sharedServicesPlusIcon).setImageResource(R.drawable.ic_plus)
                itemView.findViewById<ImageView>(R.id.sharedServicesPlusIcon).contentDescription = itemView.context.getString(R.string.data_pool_show_all_devices) + " " + itemView.context.getString(R.string.button)
            }
        }
        itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
            .setOnRefreshClick { retryService() }

        // Hidden on every bind so a recycled holder drops a previous pool's alert;
        // showSuspendedSharedServices is the only place that shows it.
        itemView.findViewById<InformationLabelWithCtaView>(R.id.dataPoolSuspendAlert).hide()
        // A suspended group never loads usage, even when usage is available.
        if (usageAvailable && !dataPoolVO.groupSuspended) {
            loadUsageService()
        } else {
            ViewUtils.hide(
                itemView.findViewById<UsageDataView>(R.id.sharedUsageDataOnlyView),
                itemView.findViewById<UsageDisplayView>(R.id.sharedDaysUsageView),
                itemView.findViewById<UsageDisplayView>(R.id.sharedDataUsageView),
                itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
            )

            // Without usage the rows list the bare services with usage hidden; a suspended group
            // passes its flag so every row shows the suspended message.
            sharedServices = dataPoolVO.services
            showExpandCollapseServicesList()
            setSharedServiceAdapter(dataPoolVO.groupSuspended, UsageDisplayType.HIDE_USAGE)
            if (dataPoolVO.groupSuspended) {
                showSuspendedSharedServices()
            }
        }
    }

    private fun loadUsageService(forceRefresh: Boolean = false) {
        // Pools are always queried as shared; the Davinci flag comes from the first service, so
        // the pool needs at least one.
        mobileUsageViewModel.loadData(
            dataPoolVO.id,
            UsageUtils.getMobileUsageQueryParamsMap(
                dataPoolVO.id,
                true,
                dataPoolVO.services[0].davinci
            ), forceRefresh
        )

        // Removing the old observer from the old LiveData before switching leaves this holder one
        // registration however often it reloads.
        usageObserver?.let { usageLiveData?.removeObserver(it) }
        usageLiveData = mobileUsageViewModel.liveDataUsageHashMap[dataPoolVO.id]
        // Bound to the fragment's view lifecycle, so updates stop once that view is destroyed.
        usageLiveData?.observe(
            baseFragment.viewLifecycleOwner,
            Observer<Resource<MobileDataUsage>> { resource ->
                when (resource?.status) {
                    Status.LOADING -> {
                        // Progress appears only before the first emission; later reloads keep the
                        // shown usage.
                        if (!isDataLoadedOnce) {
                            showProgressState()
                        }
                    }
                    Status.LOADED -> {
                        showUsageServiceContent(resource)
                    }
                    Status.FAILED -> {
                        Logger.debug("Failed to shared service usage")
                        handleUsageServiceErrorView(resource.exception)
                    }
                }
                // Set after every emission, including one with no status.
                isDataLoadedOnce = true
            }.also { usageObserver = it })
    }

    /**
     * Does not call the base version; it shows this card's loading bar and hides the usage, error
     * and used-data views.
     */
    override fun showProgressState() {
        itemView.findViewById<GradientLoadingBar>(R.id.cardProgress).show()
        ViewUtils.hide(
            itemView.findViewById<UsageDataView>(R.id.sharedUsageDataOnlyView),
            itemView.findViewById<UsageDisplayView>(R.id.sharedDaysUsageView),
            itemView.findViewById<UsageDisplayView>(R.id.sharedDataUsageView),
            itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView),
            itemView.findViewById<TextView>(R.id.sharedDataUsed)
        )
    }

    /**
     * exception is null when the response carried no usage, leaving the error kind to
     * UsageUtils.showUsageErrorView.
     */
    private fun handleUsageServiceErrorView(exception: Failure? = null) {
        ViewUtils.hide(
            itemView.findViewById<GradientLoadingBar>(R.id.cardProgress),
            itemView.findViewById<UsageDataView>(R.id.sharedUsageDataOnlyView),
            itemView.findViewById<UsageDisplayView>(R.id.sharedDaysUsageView),
            itemView.findViewById<UsageDisplayView>(R.id.sharedDataUsageView),
            itemView.findViewById<InformationLabelWithCtaView>(R.id.ctaInformationView),
            itemView.findViewById<InformationPanelView>(R.id.findMoreInfoView),
            itemView.findViewById<TextView>(R.id.sharedDataUsed)
        )
        // Remembered so that later expand taps rebuild the rows in error mode.
        hideServiceUsage = true

        val inlineErrorView = itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
        UsageUtils.showUsageErrorView(exception, inlineErrorView)
        // The reported label separates a network failure from any other usage failure.
        baseFragment.omnitureHelper.reportError(
            screenName = baseFragment.getString(R.string.services_title),
            errorLabel = if (exception is Failure.NetworkConnection) itemView.context.getString(R.string.no_internet_error_message) else itemView.context.getString(R.string.usage_service_error_message)
        )

        // Rows fall back to the bare pool services, shown with the usage error.
        sharedServices = dataPoolVO.services
        showExpandCollapseServicesList()
        setSharedServiceAdapter(dataPoolVO.groupSuspended, UsageDisplayType.SHOW_USAGE_ERROR)
    }

    private fun showUsageServiceContent(resource: Resource<MobileDataUsage>) {
        val usage = resource.data?.usages?.firstOrNull()
        // A missing response or an empty usages list is handled as a failure.
        if (null == usage) {
            Logger.debug("Mobile Data usage is null")
            handleUsageServiceErrorView()
        } else {
            ViewUtils.hide(
                itemView.findViewById<GradientLoadingBar>(R.id.cardProgress),
                itemView.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
            )
            // Clears the failure flag so the expand toggle returns to normal display types.
            hideServiceUsage = false

            // Rows now pair the pool's services with the per-service entries of the usage
            // response.
            sharedServices = CustomerHoldingsHelper.getSharedServicesForView(
                dataPoolVO.services,
                usage.services
            )

            // The pooled panels are filled using the pool's first service.
            val service = dataPoolVO.services[0]
            val sharedDataUsageView = itemView.findViewById<UsageDisplayView>(R.id.sharedDataUsageView)
            val sharedDaysUsageView = itemView.findViewById<UsageDisplayView>(R.id.sharedDaysUsageView)
            val sharedUsageDataOnlyView = itemView.findViewById<UsageDataView>(R.id.sharedUsageDataOnlyView)
            val sharedInfoPanelView = itemView.findViewById<InformationPanelView>(R.id.findMoreInfoView)
            UsageUtils.setSharedUsageDetailsView(
                usage,
                service,
                sharedDataUsageView,
                sharedDaysUsageView,
                sharedUsageDataOnlyView,
                sharedInfoPanelView,
                itemView.findViewById<InformationLabelWithCtaView>(R.id.ctaInformationView),
                baseFragment
            )

            showExpandCollapseServicesList()
            // Any suspended service switches every row to units.
            setSharedServiceAdapter(dataPoolVO.groupSuspended, getUsageDisplayType())

            itemView.findViewById<LastUpdatedStatusView>(R.id.lastUpdated).apply {
                // Non-null here, since usage was read from it.
                val usageData = resource.data!!
                setLastUpdatedText(usageData.getServiceLastUpdatedText(itemView.context), usageData.isLongCacheData)
                setOnRefreshClick { retryService() }
                show()
            }
        }
    }

    /**
     * Shows the red alert whose action opens the bills screen, and hides the pooled usage panels
     * and the last-updated line.
     */
    private fun showSuspendedSharedServices() {
        itemView.findViewById<InformationLabelWithCtaView>(R.id.dataPoolSuspendAlert)
            .setAlertIcon(R.drawable.ic_alert_red)
        itemView.findViewById<InformationLabelWithCtaView>(R.id.dataPoolSuspendAlert)
            .setCtaOnClickListener {
                itemView.findNavController().navigateWithAnim(R.id.billsDest)
            }
        itemView.findViewById<InformationLabelWithCtaView>(R.id.dataPoolSuspendAlert).show()
        ViewUtils.hide(
            itemView.findViewById<UsageDisplayView>(R.id.sharedDataUsageView),
            itemView.findViewById<UsageDisplayView>(R.id.sharedDaysUsageView),
            itemView.findViewById<UsageDataView>(R.id.sharedUsageDataOnlyView),
            itemView.findViewById<InformationPanelView>(R.id.findMoreInfoView),
            itemView.findViewById<LastUpdatedStatusView>(R.id.lastUpdated))

    }

    /**
     * Shows the list and the used-data text; the expand control needs more than three rows, so
     * four services show it and three do not.
     */
    private fun showExpandCollapseServicesList() {
        ViewUtils.show(
            itemView.findViewById<RecyclerView>(R.id.sharedServicesRecyclerView),
            itemView.findViewById<TextView>(R.id.sharedDataUsed))
        if (sharedServices.size > MAX_SHARED_SERVICES_EXPAND_VIEW) {
            itemView.findViewById<RelativeLayout>(R.id.sharedServicesExpand).show()
        } else {
            itemView.findViewById<RelativeLayout>(R.id.sharedServicesExpand).hide()
        }
    }

    /**
     * Collapsed with three or more rows, only the first three are passed, otherwise all are; the
     * pool id goes in as the adapter's billingAccountId.
     */
    private fun setSharedServiceAdapter(groupSuspended: Boolean, usageDisplayType: UsageDisplayType) {
        val adapter = if (!showAllServices && sharedServices.size >= MAX_SHARED_SERVICES_EXPAND_VIEW) {
            SharedServicesAdapter(
                    sharedServices.take(MAX_SHARED_SERVICES_EXPAND_VIEW), dataPoolVO.id, groupSuspended, usageDisplayType, baseFragment)
        } else {
            SharedServicesAdapter(
                    sharedServices, dataPoolVO.id, groupSuspended, usageDisplayType, baseFragment)
        }
        sharedServicesExpandListView.adapter = adapter
    }

    /**
     * Reports the retry with the pool id passed through StringUtils.sha1, then reloads without
     * forcing a refresh.
     */
    override fun retryService() {
        baseFragment.omnitureHelper.reportClick(
            screenName = baseFragment.getString(R.string.services_title),
            actionName = baseFragment.getString(R.string.retry),
            componentName = baseFragment.getString(R.string.retry),
            serviceHash = StringUtils.sha1(dataPoolVO.id)
        )
        loadUsageService()
    }

    /**
     * Only the first service's Davinci flag is checked; otherwise usage depends on the legacy
     * usage feature flag.
     */
    private fun shouldDisplayUsage(): Boolean {
        return dataPoolVO.services[0].davinci || baseFragment.isFeatureEnabled(
            "usage_postpaid_legacy")
    }

    private fun getUsageDisplayType(): UsageDisplayType {
        // For example, a pool of three with one suspended member shows every row in units; with
        // none suspended, in percentages.
        return when(dataPoolVO.services.any { it.isSuspended() }) {
            true -> UsageDisplayType.SHOW_USAGE_IN_UNITS
            else -> UsageDisplayType.SHOW_USAGE_IN_PERCENTAGE
        }
    }
}
