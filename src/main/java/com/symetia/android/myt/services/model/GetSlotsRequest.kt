/*
 * Carries an order id, an appointment id and the isNbnAppointment flag as one Parcelable value
 * whose parceling code @Parcelize generates.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetSlotsRequest(
    val orderId: String,
    val appointmentId: String,
    val isNbnAppointment: Boolean
) : Parcelable
