/*
 * Base row holder for available slots; bind does nothing unless a subclass overrides it to fill
 * itemView and report taps.
 */
package com.symetia.android.myt.orders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.services.model.AvailableSlot

open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(data: AvailableSlot, listener: (AvailableSlot) -> Unit) {}
}
