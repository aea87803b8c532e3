/*
 * Wraps a list of AvailableSlot values so the list is parceled as one object.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Slots(val availableSlots: List<AvailableSlot>) : Parcelable
