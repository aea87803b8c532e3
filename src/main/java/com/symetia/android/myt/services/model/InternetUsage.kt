/*
 * Parcelable record of internet usage for a billing cycle: start dates of the current and next
 * cycles, excess treatment text, a summary and daily entries.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class InternetUsage(
    val startCurrentBillingCycle: Date,
    val startNextBillingCycle: Date,
    val excessTreatment: String,
    val summary: UsageSummary,
    val daily: List<Daily>,
) : Parcelable
