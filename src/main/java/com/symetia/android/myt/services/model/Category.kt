/*
 * Parcelable amounts: available with its unit string, and used, both doubles.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Category(
    val available: Double,
    val availableUnit: String,
    val used: Double
) : Parcelable
