/*
 * Parcelable amount split into dollar and cents strings, with a sign flag.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TotalAmountDisplay(
    val centsValue: String,
    val dollarValue: String,
    val negative: Boolean,
    val valueInDollar: String
) : Parcelable
