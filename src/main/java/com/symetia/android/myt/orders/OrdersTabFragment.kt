/*
 * Builds the two-tab orders screen: the first page is an OrderFragment for in-progress and on-hold
 * orders, the second for complete and cancelled ones. Both pages are handed the dashboard flag
 * read from the arguments in onCreate, so each gets the value held when the pages are created.
 */
package com.symetia.android.myt.orders

import android.os.Bundle

import com.google.android.material.tabs.TabLayout
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.BaseTabAdapter
import com.symetia.android.myt.main.BaseTabFragment

class OrdersTabFragment : BaseTabFragment() {
    private var isFromDashboard: Boolean = false

    override fun createTabAdapter(): BaseTabAdapter {
        return OrderTabAdapter(childFragmentManager, context!!)
    }

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.order_screen_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key "isFromDashBoard", with that capitalisation; missing arguments or a
        // missing key give false.
        isFromDashboard = arguments?.getBoolean("isFromDashBoard") ?: false
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun setupPagesOnLoad()= true

    override fun createTabPageFragments(): List<BaseFragment> {
        return listOf(OrderFragment.newInstance(isFromDashboard, "IN_PROGRESS", "ON_HOLD"), OrderFragment.newInstance(isFromDashboard,"COMPLETE", "CANCELLED"))
    }

    override fun getAppTrackingPageName() = "orders"
}
