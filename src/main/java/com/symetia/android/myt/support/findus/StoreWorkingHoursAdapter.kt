/*
 * Binds a fixed list of operating hours into a RecyclerView, one row per entry. Each row inflates
 * view_working_hours and shows the day and its hours through the working_hours format string. The
 * row count is the list size, and the list is given once in the constructor.
 */
package com.symetia.android.myt.support.findus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.OperatingHours

class StoreWorkingHoursAdapter(
    private val operatingHoursList: List<OperatingHours>
) : RecyclerView.Adapter<StoreWorkingHoursAdapter.WorkingHoursHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkingHoursHolder =
        WorkingHoursHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_working_hours, parent, false)
        )

    override fun onBindViewHolder(holder: WorkingHoursHolder, position: Int) {
        holder.itemView.apply {
            // The row is looked up by id on each bind because the holder keeps no view references.
            this.findViewById<TextView>(R.id.workingHourView).text =
                this.context.getString(
                    R.string.working_hours,
                    operatingHoursList[position].day,
                    operatingHoursList[position].operatingHours
                )
        }
    }

    override fun getItemCount(): Int = operatingHoursList.size

    inner class WorkingHoursHolder(view: View) : RecyclerView.ViewHolder(view)
}
