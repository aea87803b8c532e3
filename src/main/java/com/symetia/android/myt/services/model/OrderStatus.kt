/*
 * Defines the order status strings. isPending is true when the given array contains IN_PROGRESS or
 * ON_HOLD, and an empty array gives false.
 */
package com.symetia.android.myt.services.model

object OrderStatus {

    const val IN_PROGRESS = "IN_PROGRESS"
    const val ON_HOLD = "ON_HOLD"
    const val COMPLETE = "COMPLETE"
    const val CANCELLED = "CANCELLED"

    fun isPending(orderStatus: Array<String>): Boolean {
        return (orderStatus.contains(IN_PROGRESS) || orderStatus.contains(
            ON_HOLD
        ))
    }
}
