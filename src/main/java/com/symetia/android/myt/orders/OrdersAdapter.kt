/*
 * Shows one card per order followed by a single trailing row holding the last-updated text. Each
 * row type is a layout resource id, so the type that getItemViewType picks is the same layout that
 * onCreateViewHolder inflates.
 */
package com.symetia.android.myt.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.Order
import com.symetia.android.myt.views.util.setVisibility

class OrdersAdapter(private val orderList: List<Order>, private val lastUpdatedText: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return if (viewType == R.layout.order_card_layout) {
            NbnOrderViewHolder(view)
        } else {
            LastUpdatedStatusViewHolder(view)
        }

    }


    /**
     * The extra slot is the last-updated row, so an empty order list still shows that one row.
     */
    override fun getItemCount() = orderList.size+1
    override fun getItemViewType(position: Int): Int {
        // With three orders, positions 0 to 2 are cards and position 3 equals orderList.size, so
        // it gets the status layout.
        return if (position == orderList.size) {
            R.layout.order_page_lastupdated_status_layout
        } else {
            R.layout.order_card_layout
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only an OrderViewHolder is bound to an order; any other holder type except
        // LastUpdatedStatusViewHolder is left unbound.
        if(holder is OrderViewHolder) {
            holder.bind(orderList[position])
            // The divider is hidden on the last card only, for example position 2 of three orders,
            // so none sits above the status row.
            holder.itemView.findViewById<View>(R.id.dividerView).setVisibility(position != (orderList.size - 1))
        }
        else if(holder is LastUpdatedStatusViewHolder) {
            holder.bind(lastUpdatedText)
        }
    }
}
