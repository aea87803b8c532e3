/*
 * Carries a monthly total as separate dollar and cents strings with a sign flag, parcelable
 * between Android components.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MonthlyTotalAmountDisplay(val centsValue: String, val dollarValue: String, val negative: Boolean, val valueInDollar: String) :
    Parcelable
