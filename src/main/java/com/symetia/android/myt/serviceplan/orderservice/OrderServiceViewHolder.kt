/*
 * Fills the dashboard card for pending orders. The card data is either a single Order or an Int
 * count of orders, and each case sets its own message. Both cases share a call to action that
 * opens the orders tab.
 */
package com.symetia.android.myt.serviceplan.orderservice

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.serviceplan.DashboardCardVO
import com.symetia.android.myt.serviceplan.DashboardViewHolder
import com.symetia.android.myt.services.model.Order
import com.symetia.android.myt.util.navigateWithAnim
import com.symetia.android.myt.views.InformationLabelWithCtaView

class OrderServiceViewHolder(itemView: View, baseFragment: BaseFragment) :
    DashboardViewHolder(itemView, baseFragment) {

    override fun bind(dashboardCardVO: DashboardCardVO, position: Int) {
        val data = dashboardCardVO.data
        // Any data that is not an Order must be an Int count, or the cast throws
        // ClassCastException.
        if (data is Order) {
            setSingleOrder(itemView.findViewById(R.id.orderView))
        } else {
            setMultipleOrder(data as Int, itemView.findViewById(R.id.orderView))
        }

        itemView.findViewById<InformationLabelWithCtaView>(R.id.orderView)
            .setCtaOnClickListener {
                // The bundle passed to the orders destination carries isFromDashBoard set to true.
                itemView.findNavController().navigateWithAnim(
                    R.id.ordersTabDest,
                    Bundle().apply { putBoolean("isFromDashBoard", true) })
            }
    }

    private fun setMultipleOrder(
        size: Int,
        orderView: InformationLabelWithCtaView
    ) {
        // Example: a size of 3 is formatted into you_have_x_pending_orders as the count.
        orderView.setMessageText(
            orderView.context.getString(
                R.string.you_have_x_pending_orders,
                size
            )
        )
        orderView.setCtaText(orderView.context.getString(R.string.track_your_orders))
    }

    private fun setSingleOrder(
        orderView: InformationLabelWithCtaView
    ) {
        // Only the message is set for a single order; the CTA text is whatever the view already
        // holds.
        orderView.setMessageText(orderView.context.getString(R.string.order_in_progress))
    }
}
