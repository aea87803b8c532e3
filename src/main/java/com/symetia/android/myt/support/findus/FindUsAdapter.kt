/*
 * Supplies the find-us tab titles: position 0 is titled as the map view, and every other position
 * is titled as the list view.
 */
package com.symetia.android.myt.support.findus

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseTabAdapter

class FindUsAdapter(fragmentManager: FragmentManager, val context: Context) :
        BaseTabAdapter(fragmentManager) {
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.map_view)
            else -> context.getString(R.string.list_view)
        }
    }
}
