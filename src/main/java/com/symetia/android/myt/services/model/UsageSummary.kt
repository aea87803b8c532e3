/*
 * Parcelable snapshot of available and used amounts, each with its own unit, plus categories.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UsageSummary(
    val available: Double,
    val availableUnit: String,
    val used: Double,
    val usedUnit: String,
    val category: List<Category>
) : Parcelable
