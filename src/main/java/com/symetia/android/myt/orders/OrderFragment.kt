/*
 * Reads its status filter from the arguments, observes the shared order data and loads it. Each
 * loaded result is filtered by those statuses into a new adapter. Pull-to-refresh forces a reload
 * through the same observer, which stops the refresh indicator on both success and failure.
 */
package com.symetia.android.myt.orders

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.util.Status
import com.symetia.android.myt.util.getServiceLastUpdatedText
import com.symetia.android.myt.views.SymetiaSwipeToRefreshLayout

import javax.inject.Inject

/**
 * One page of OrdersTabFragment: lists the orders whose status is one of the statuses it was
 * created with.
 */
class OrderFragment : BaseFragment() {

    @Inject
    lateinit var orderViewModel: OrderViewModel

    override fun getLayoutResourceId() = R.layout.fragment_orders

    override fun getAppTrackingPageName() = "orders_list"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the filter gets an empty list of statuses.
        val statuses = arguments?.getStringArray(STATUSES) ?: emptyArray<String>()
        val recyclerView = view.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val refreshLayout = view.findViewById<SymetiaSwipeToRefreshLayout>(R.id.refreshLayout)
        // The second argument forces a reload on pull-to-refresh, unlike the first load below.
        refreshLayout.setOnRefreshListener { orderViewModel.loadData(Unit, true) }

        orderViewModel.liveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status ?: return@Observer) {
                // The loading screen shows only before any list is present, so a refresh keeps the
                // current list on screen.
                Status.LOADING -> if (recyclerView.adapter == null) showLoadingScreen()
                Status.LOADED -> {
                    refreshLayout.stopRefreshing()
                    // A loaded result without data stops the refresh but leaves the screen
                    // unchanged.
                    val data = resource.data ?: return@Observer
                    val orders = OrderHelper.filterOrders(data, *statuses)
                    // Replaces the adapter on every load, and the last-updated text comes from the
                    // same data.
                    recyclerView.adapter = OrdersAdapter(orders, data.getServiceLastUpdatedText(requireContext()))
                    showContent()
                }
                Status.FAILED -> {
                    refreshLayout.stopRefreshing()
                    showGenericErrorScreen()
                }
            }
        })
        orderViewModel.loadData(Unit)
    }

    companion object {
        private const val IS_FROM_DASHBOARD = "isFromDashBoard"
        private const val STATUSES = "statuses"

        fun newInstance(isFromDashboard: Boolean, vararg statuses: String) = OrderFragment().apply {
            arguments = Bundle().apply {
                putBoolean(IS_FROM_DASHBOARD, isFromDashboard)
                // The vararg is copied into a new array for the bundle.
                putStringArray(STATUSES, arrayOf(*statuses))
            }
        }
    }
}
