/*
 * Holds one amount as separate cents and dollar strings with a negative flag, and can be parcelled
 * through @Parcelize.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AmountDisplay(
    val centsValue: String,
    val dollarValue: String,
    val negative: Boolean,
    val valueInDollar: String
) : Parcelable
