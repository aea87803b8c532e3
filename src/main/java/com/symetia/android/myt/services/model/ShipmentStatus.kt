/*
 * Shipment states held as plain string constants rather than an enum, so stored values are
 * compared as strings.
 */
package com.symetia.android.myt.services.model

object ShipmentStatus {
    const val AWAITING_COLLECTION = "AWAITING_COLLECTION"
    const val COMPLETE = "COMPLETE"
    const val CANCELLED = "CANCELLED"
    const val ERROR = "ERROR"
    /**
     * Unlike the other constants, this value is "FAILED", not the constant's own name.
     */
    const val DELIVERY_FAILED = "FAILED"
    const val IN_PROGRESS = "IN_PROGRESS"
    const val DELAYED = "DELAYED"
}
