/*
 * Parcelable contract term with start and end dates, remaining days and payment type.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Contract(
    val daysRemaining: Int,
    val startDate: Date,
    val endDate: Date,
    val paymentType: String
) : Parcelable
