/*
 * Hosts the find-us screen as two tabs, a map page and a list page, which the base tab fragment
 * builds from the pages and adapter supplied here. The map-view flag arrives in the arguments and
 * is read in onCreate. It is passed to the map page and, when false, causes the list tab to be
 * selected once the view exists.
 */
package com.symetia.android.myt.support.findus

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.main.BaseTabAdapter
import com.symetia.android.myt.main.BaseTabFragment

/**
 * Preference key under which the data-settings screen stores the map-view choice.
 */
const val IS_FIND_US_DATA_SETTINGS_SHOWN_KEY = "_is_find_us_data_settings_shown_key"

class FindUsFragment : BaseTabFragment() {

    companion object {
        fun newInstance(isMapView: Boolean = true): FindUsFragment {
            val fragment = FindUsFragment()
            val bundle = Bundle()
            bundle.putBoolean("param_is_map_view", isMapView)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var showMapView: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean returns false for a missing key, so arguments without the flag open on
            // the list tab, while null arguments keep the map tab.
            showMapView = it.getBoolean("param_is_map_view")
        }
    }

    override fun getAppTrackingPageName(): String {
        return "find_us"
    }

    override fun setActivityTitle() {
        super.setActivityTitle()
        activity?.title = resources.getString(R.string.find_us)
    }

    override fun createTabPageFragments(): List<BaseFragment> {
        return mutableListOf<BaseFragment>(FindUsMapViewFragment.newInstance(showMapView),
                FindUsListViewFragment())
    }

    override fun createTabAdapter(): BaseTabAdapter = FindUsAdapter(childFragmentManager, context!!)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!showMapView) {
            selectTabPage(1)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // No Op
    }
}
