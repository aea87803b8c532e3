/*
 * Bundles an order, its appointment, the chosen slot and the isNbnAppointment flag into one
 * Parcelable reschedule request.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RescheduleOrderRequest(
    val orderId: String,
    val appointmentId: String,
    val slot: AvailableSlot,
    val isNbnAppointment: Boolean
) : Parcelable
