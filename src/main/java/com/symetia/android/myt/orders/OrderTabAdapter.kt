/*
 * Supplies the tab titles for the orders pager: position 0 shows active orders, and every other
 * position shows order history.
 */
package com.symetia.android.myt.orders

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseTabAdapter

class OrderTabAdapter(
    fm: FragmentManager,
    private val context: Context
) : BaseTabAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.active_orders_tab_title)
            else -> context.getString(R.string.order_history_tab_title)
        }
    }
}
