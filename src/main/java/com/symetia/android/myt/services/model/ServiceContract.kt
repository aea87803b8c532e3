/*
 * Parcelable contract term whose daysRemaining is stored as given, not computed from the two
 * dates.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class ServiceContract(
    val daysRemaining: Int,
    val endDate: Date,
    val startDate: Date,
    val paymentType: String?
) : Parcelable
