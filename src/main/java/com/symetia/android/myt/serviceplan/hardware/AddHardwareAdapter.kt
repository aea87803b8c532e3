/*
 * Binds a fixed list of AddHardware entries into circle-icon cards, one per list item. Each card
 * shows the entry's icon and name and opens the entry's url in a custom tab when tapped.
 */
package com.symetia.android.myt.serviceplan.hardware

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.util.loadCustomTab
import com.symetia.android.myt.views.IconWithCircleView

class AddHardwareAdapter(
    private val context: Context,
    private val hardwareList: List<AddHardware>
) : RecyclerView.Adapter<AddHardwareHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddHardwareHolder {
        return AddHardwareHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.hardware_card_items, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AddHardwareHolder, position: Int) {
        // The click listener reads hardwareList[position] when tapped, using the position captured
        // by this bind call.
        holder.itemView.findViewById<IconWithCircleView>(R.id.hardwareItem)?.apply {
            setImage(hardwareList[position].icon)
            setText(hardwareList[position].name)
            setOnClickListener { this@AddHardwareAdapter.context.loadCustomTab(hardwareList[position].url) }
        }.also {
            // Stroke width comes from a dimension resource converted to pixels, while the colour
            // is passed as a resource id rather than a resolved colour.
            holder.itemView.findViewById<IconWithCircleView>(R.id.hardwareItem)
                .setCircleStroke(
                    context.resources.getDimensionPixelSize(R.dimen.add_hardware_icon_stroke),
                    R.color.add_hardware_stroke
                )
        }
    }

    override fun getItemCount() = hardwareList.size
}
