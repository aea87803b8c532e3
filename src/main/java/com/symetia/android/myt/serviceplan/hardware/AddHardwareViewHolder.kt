/*
 * Dashboard card that rebuilds a horizontal list of hardware shortcuts each time it is bound.
 * Names come from a string array, icons from a typed array at the same index, and links from CMS
 * content chosen by index. These are collected into AddHardware entries and handed to a new
 * AddHardwareAdapter.
 */
package com.symetia.android.myt.serviceplan.hardware

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder

internal class AddHardwareViewHolder(itemView: View, baseFragment: BaseFragment) :
    DashboardViewHolder(itemView, baseFragment) {
    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        super.bind(dashboardCardVO, position)
        itemView.findViewById<TextView>(R.id.addHardwareTitle).apply {
            text = itemView.context.getString(R.string.shop_mobile_with_symetia)
        }
        val hardWareList = ArrayList<AddHardware>()
        itemView.context.resources.getStringArray(R.array.hardware_name)
            .forEachIndexed { index, itemName ->
                val icon = itemView.context.resources.obtainTypedArray(R.array.hardware_icons)
                    .getResourceId(index, 0)

                // Indices 0 to 4 each map to their own CMS key, and any later index falls back to
                // the samsung key, so a sixth name (index 5) would open the same link as index 0.
                val urlKey = when (index) {
                    0 -> "services_add_hardware_samsung_url"
                    1 -> "services_add_hardware_apple_url"
                    2 -> "services_add_hardware_alcatel_url"
                    3 -> "services_add_hardware_google_url"
                    4 -> "services_add_hardware_oppo_url"
                    else -> "services_add_hardware_samsung_url"
                }
                val url: String = baseFragment.cmsContentReader[urlKey]
                hardWareList.add(
                    AddHardware(
                        name = itemName,
                        icon = icon,
                        url = url
                    )
                )
            }

        // A new layout manager and adapter are set on every bind, so rebinding rebuilds the whole
        // list from resources.
        val rvHardwareList = itemView.findViewById<RecyclerView>(R.id.hardwareList).apply {
            this?.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        val hardwareAdapter = AddHardwareAdapter(itemView.context, hardWareList)
        rvHardwareList.apply {
            this?.adapter = hardwareAdapter
        }
    }
}
