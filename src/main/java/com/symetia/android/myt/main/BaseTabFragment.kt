/*
 * Builds a tab screen from the pager and TabLayout in one shared layout. Once the view exists,
 * setupTabPages asks the subclass for an adapter and its page fragments, attaches them, links the
 * tabs to the pager and registers this fragment as the tab listener. A subclass that returns false
 * from setupPagesOnLoad must call setupTabPages itself once it is ready.
 */
package com.symetia.android.myt.main

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.symetia.android.myt.R
import com.symetia.android.myt.views.LockableViewPager

abstract class BaseTabFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_base_tab_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (setupPagesOnLoad()) {
            setupTabPages()
        }
    }

    open fun setupPagesOnLoad(): Boolean {
        return true
    }

    open fun setupTabPages() {
        val adapter = createTabAdapter().apply {
            fragmentList = createTabPageFragments()
        }
        // The adapter is set before setupWithViewPager so the tabs are built from its pages;
        // view!! means this runs only while the view exists.
        view!!.findViewById<LockableViewPager>(R.id.baseTabPager).adapter = adapter
        view!!.findViewById<TabLayout>(R.id.baseTabLayout)
            .setupWithViewPager(view!!.findViewById(R.id.baseTabPager))
        view!!.findViewById<TabLayout>(R.id.baseTabLayout).addOnTabSelectedListener(this)
    }

    /**
     * Keeps the tab indicator and the pager on the same index.
     */
    fun selectTabPage(pageIndex: Int) {
        view!!.findViewById<TabLayout>(R.id.baseTabLayout)
            .setScrollPosition(pageIndex, 0f, true)
        view!!.findViewById<LockableViewPager>(R.id.baseTabPager).currentItem = pageIndex

    }

    abstract fun createTabAdapter(): BaseTabAdapter

    abstract fun createTabPageFragments(): List<BaseFragment>

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }
}
