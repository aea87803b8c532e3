/*
 * Supplies tab titles for the bills pager. Each title depends on the type of the fragment at that
 * position in the inherited fragmentList, not on the position number.
 */
package com.symetia.android.myt.bills

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.symetia.android.myt.R
import com.symetia.android.myt.bills.billdetails.BillingAccountsPageFragment
import com.symetia.android.myt.main.BaseTabAdapter

class BillsAdapter(fragmentManager: FragmentManager, val context: Context) : BaseTabAdapter(fragmentManager) {
    /**
     * Reordering fragmentList needs no change here, but a position outside the list throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        // Any page other than the two bills fragments gets the subscription title.
        return when (fragmentList[position]) {
            is BillsPageFragment,
            is BillingAccountsPageFragment -> {
                context.getString(R.string.bills_title)
            }

            else -> {
                context.getString(R.string.subscription)
            }
        }
    }
}
