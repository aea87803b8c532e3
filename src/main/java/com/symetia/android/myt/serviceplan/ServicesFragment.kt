/*
 * Drives the services dashboard from two view models: holdings states switch between the loading
 * screen, the card list and a full-screen error, while order states only feed the pending-order
 * card. Loading starts once the CMS contents arrive, and pull-to-refresh and the error retry both
 * reload past the cache. Each loaded holdings state builds a fresh adapter. pendingOrders carries
 * the last order list across those rebuilds, so the order card shows whichever request answers
 * first.
 */
package com.symetia.android.myt.serviceplan

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.cms.CmsContentReader
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.orders.OrderHelper
import com.symetia.android.myt.orders.OrdersByAccountUUIDViewModel
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.Order
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.util.CHROME_TAB_REQUEST_CODE
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout

import javax.inject.Inject

/**
 * The services dashboard: one card per service of the current user's customer holdings, with the
 * pending-orders card on top, the no-services card when there is none and the shop-hardware card
 * last.
 */
class ServicesFragment : BaseFragment() {

    /**
     * Handed to every ServicesAdapter built in showServices, so it must be injected before the
     * first holdings arrive.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var servicesViewModel: ServicesViewModel
    private lateinit var ordersViewModel: OrdersByAccountUUIDViewModel
    /**
     * Null until the first holdings load. The orders observer calls it with ?., so orders that
     * arrive earlier are only kept in pendingOrders.
     */
    private var servicesAdapter: ServicesAdapter? = null
    private var pendingOrders: List<Order> = emptyList()

    override fun getLayoutResourceId(): Int = R.layout.fragment_services

    override fun getAppTrackingPageName(): String = "services"

    override fun setActivityTitle() {
        activity?.title = getString(R.string.services_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.servicesRecyclerView).layoutManager = LinearLayoutManager(context)
        // The view models are scoped to the fragment and the observers to viewLifecycleOwner, so a
        // recreated view reattaches to the same data.
        servicesViewModel = ViewModelProviders.of(this, viewModelFactory).get(ServicesViewModel::class.java)
        ordersViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersByAccountUUIDViewModel::class.java)

        servicesViewModel.liveData.observe(viewLifecycleOwner, Observer {
            // A null state, or any status other than the three below, falls into the empty branch
            // and leaves the screen unchanged.
            when (it?.status) {
                Status.LOADING -> showLoadingScreen()
                Status.LOADED -> {
                    view.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout).stopRefreshing()
                    it.data?.let { customerHoldings -> showServices(customerHoldings) }
                        ?: showFullScreenError(false)
                }
                Status.FAILED -> {
                    view.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout).stopRefreshing()
                    // Only a Failure.NetworkConnection selects the connection-error variant; every
                    // other exception gets the generic one.
                    showFullScreenError(it.exception is Failure.NetworkConnection)
                }
                else -> {
                }
            }
        })
        ordersViewModel.liveData.observe(viewLifecycleOwner, Observer {
            // Loading and failed order states are ignored, so a failed refresh keeps the previous
            // pendingOrders and card.
            if (it?.status == Status.LOADED) {
                // Only orders still under way get the dashboard alert.
                pendingOrders = it.data?.let { orders -> OrderHelper.filterOrders(orders, "IN_PROGRESS", "ON_HOLD") }
                    ?: emptyList()
                // Skipped while no adapter exists yet; showServices adds the card when the
                // holdings arrive.
                servicesAdapter?.addOrderCard(pendingOrders)
            }
        })

        view.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadServices(true)
        }
        setErrorRefreshListener { loadServices(true) }
        // The cards read the services and usage CMS keys and the web chat link, so holdings load
        // once they are in.
        loadCmsWithPrefixes("services", "usage", "support_livechat")
    }

    override fun onCmsContentsLoaded(cmsContentReader: CmsContentReader) {
        super.onCmsContentsLoaded(cmsContentReader)
        // Coming back from a custom-tab flow (add connection, manage data pool, cancel) the
        // holdings have changed, so the cache is skipped.
        if (!isDataLoadedOnce) loadServices(arguments?.containsKey(CHROME_TAB_REQUEST_CODE) == true)
    }

    private fun loadServices(forceRefresh: Boolean) {
        servicesViewModel.loadData(null, forceRefresh)
        // With the toggle off, no order request is made here, so pendingOrders keeps its value,
        // which starts empty.
        if (isFeatureEnabled("dashboard_order_alerts")) ordersViewModel.loadData(null, forceRefresh)
    }

    private fun showServices(customerHoldings: CustomerHoldings) {
        // The detail screens and the cards read the holdings from the current user.
        userAccountManager.currentUser?.customerHoldings = customerHoldings
        // Set before the adapter is built, so a later onCmsContentsLoaded does not trigger another
        // load.
        isDataLoadedOnce = true
        val toggles = linkedMapOf(
            "legacy_services_all" to isFeatureEnabled("legacy_services_all"),
            "legacy_service" to isFeatureEnabled("legacy_service"),
            "legacy_bundle_service" to isFeatureEnabled("legacy_bundle_service"),
            "services_add_hardware" to isFeatureEnabled("services_add_hardware")
        )
        // A new adapter is built on each load and given a mutable copy of the card data plus the
        // pending orders known so far.
        servicesAdapter = ServicesAdapter(
            this,
            ServicesDashboardCardDataHelper.getServicesCardData(customerHoldings, toggles).toMutableList(),
            preferences
        ).apply { addOrderCard(pendingOrders) }
        requireView().findViewById<RecyclerView>(R.id.servicesRecyclerView).adapter = servicesAdapter
        showContent()
    }
}
