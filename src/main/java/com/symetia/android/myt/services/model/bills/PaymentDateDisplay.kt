/*
 * Holds one payment date as ready-made display strings for each part and format, including weekday
 * and time, parcelable between components.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentDateDisplay(
    val day: String,
    val longFormat: String,
    val month: String,
    val shortFormat: String,
    val shortMonth: String,
    val shortYear: String,
    val weekDay: String,
    val year: String,
    val time: String
) : Parcelable
