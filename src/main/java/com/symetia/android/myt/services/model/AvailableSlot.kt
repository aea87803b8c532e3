/*
 * Parcelable slot with an id and type, spanning from startDate to endDate.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class AvailableSlot(
    val slotId: String,
    val slotType: String,
    val startDate: Date,
    val endDate: Date
) : Parcelable
