/*
 * Holds one service's usage in raw and display forms, and is parcelable so that Usage can contain
 * it in a list.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UsageService(
    val serviceId: String,
    val shaped: Boolean,
    val used: Double,
    val usedDisplay: String,
    val usedPercentage: String
) : Parcelable
