/*
 * Serves the pages of a state-saving view pager straight from fragmentList, which supplies both
 * the page count and each page.
 */
package com.symetia.android.myt.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class BaseTabAdapter constructor(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Must be assigned before the adapter is attached to a pager, since getCount reads it.
     */
    lateinit var fragmentList: List<BaseFragment>

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
