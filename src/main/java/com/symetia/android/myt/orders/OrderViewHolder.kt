/*
 * Base order row holder whose bind does nothing until a subclass overrides it.
 */
package com.symetia.android.myt.orders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.services.model.Order

open class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(order: Order) {}
}
