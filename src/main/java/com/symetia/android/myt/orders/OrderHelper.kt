/*
 * Holds order-list helpers: one filters and sorts a collection's orders by status, and one maps a
 * status code to its display string resource.
 */
package com.symetia.android.myt.orders

import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.Order
import com.symetia.android.myt.services.model.OrderCollections

object OrderHelper {

    /**
     * Filter orders in the collection for the orders with the specified status.
     */
    fun filterOrders(orderCollections: OrderCollections, vararg status: String): ArrayList<Order> {
        val orders = orderCollections.orders
        return when {
            // A null or empty order list gives a new empty list, never null.
            orders.isNullOrEmpty() -> arrayListOf()
            else -> {
                val filtered = orders.filter { status.contains(it.orderStatus) }
                ArrayList(
                    filtered.sortedByDescending {
                        // The sort key depends on the requested statuses. If IN_PROGRESS or
                        // ON_HOLD is among them, orders sort newest-created first. Otherwise they
                        // sort newest-completed first, so filtering COMPLETE and CANCELLED sorts
                        // by completion date.
                        when {
                            status.contains("IN_PROGRESS") || status.contains("ON_HOLD") -> it.orderCreatedDate
                            else -> it.orderCompletedDate
                        }
                    }
                )
            }
        }
    }

    fun getOrderStatusStringResource(orderStatus: String): Int {
        // Any unrecognised code falls back to the error display string.
        return when (orderStatus) {
            "IN_PROGRESS" -> R.string.display_status_in_progress
            "ON_HOLD" -> R.string.display_status_on_hold
            "COMPLETE" -> R.string.display_status_complete
            "CANCELLED" -> R.string.cancelled
            else -> R.string.display_status_error
        }
    }
}
