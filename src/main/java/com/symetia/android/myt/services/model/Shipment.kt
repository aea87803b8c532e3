/*
 * Carries one booking's shipment details (carrier, dates, address and hardware) as a parcelable
 * value, with dispatch status derived from its dispatch date.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Shipment(
        val bookingId: String,
        val consignmentId: String,
        val shippingProviderName: String,
        val expectedDeliveryDate: Date,
        val trackingUrl: String,
        val dispatchDate: Date? = null,
        val deliveryDate: Date?,
        val subStatus: String,
        val unhealthy: Boolean,
        val shipToAddress: ShipToAddress,
        val shipmentHardwareDetails: List<ShipmentHardwareDetails>
) : Parcelable {

    /**
     * A null dispatchDate, the default, reads as not dispatched; any set date reads as dispatched.
     */
    @Suppress("unused")
    val isDispatched: Boolean
        get() = dispatchDate != null
}
