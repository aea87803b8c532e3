/*
 * Fills an NBN order card with the description, the order id, a status chip and, for completed
 * orders only, a completion date. Tapping the card or its showDetails button opens the order.
 * Legacy orders open their external URL, and other orders navigate to orderDetailDest with
 * order_id and product_name.
 */
package com.symetia.android.myt.orders

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.navigation.findNavController

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.Order
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.views.ButtonView
import com.symetia.android.myt.views.ChipStatusView
import com.symetia.android.myt.views.LabeledTextView
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.util.navigateWithAnim

class NbnOrderViewHolder(itemView: View) : OrderViewHolder(itemView) {

    override fun bind(order: Order) {
        val orderName = itemView.findViewById<TextView>(R.id.orderName)
        orderName.text = order.orderDescription

        val orderNumber = itemView.findViewById<LabeledTextView>(R.id.orderNumber)
        orderNumber.setValueText(order.orderId)

        // The chip gets the raw status string, while the status text comes from the resource that
        // OrderHelper maps it to.
        val orderStatusText = OrderHelper.getOrderStatusStringResource(order.orderStatus)
        val orderStatusChip = itemView.findViewById<ChipStatusView>(R.id.orderStatusView)
        orderStatusChip.setChip(order.orderStatus)
        orderStatusChip.setStatus(orderStatusText)

        // Only COMPLETE orders reveal the date row. Its value is the completion date (the creation
        // date when the order carries none) passed through getContractEndDate with every "."
        // removed, so "Jan." becomes "Jan".
        when(order.orderStatus) {
            "COMPLETE" -> {
                val orderDate = itemView.findViewById<LabeledTextView>(R.id.orderDate)
                // The date row is shown or hidden on every bind because the holder may be reused
                // for an order with a different status.
                orderDate.show()
                itemView.findViewById<LabeledTextView>(R.id.orderDate).setLabelText(R.string.order_completed)
                itemView.findViewById<LabeledTextView>(R.id.orderDate)
                    .setValueText(DateUtil.getContractEndDate(order.orderCompletedDate ?: order.orderCreatedDate).replace(".", ""))
            }
            else -> itemView.findViewById<LabeledTextView>(R.id.orderDate).hide()
        }

        // The whole card and the showDetails button lead to the same openDetailedView call.
        itemView.setOnClickListener {
            openDetailedView(order)
        }

        itemView.findViewById<ButtonView>(R.id.showDetails).setOnClickListener {
            openDetailedView(order)
        }
    }

    private fun openDetailedView(order: Order) {
        // A legacy order without a URL makes the tap do nothing.
        if (order.isLegacy) {
            val url = order.url
            if (url != null) {
                ViewUtils.redirectToExternalLink(itemView.context, url)
            }
        } else {
            val navController = itemView.findNavController()
            val bundle = Bundle()
            // The order id and description travel to the detail destination as string arguments
            // under these keys.
            bundle.putString("order_id", order.orderId)
            bundle.putString("product_name", order.orderDescription)
            navController.navigateWithAnim(R.id.orderDetailDest, bundle)
        }
    }
}
