/*
 * Carries one billing cycle's usage as raw numbers plus pre-formatted display strings, with
 * per-service figures in services.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcel code; every property type, including UsageService, must itself be
 * parcelable.
 */
@Parcelize
data class Usage(
    val available: Double,
    val daysRemaining: Int,
    val services: List<UsageService>,
    val shaped: Boolean,
    val startCurrentBillingCycle: Date,
    val startNextBillingCycle: Date,
    val totalAvailable: Double,
    val unit: String,
    val used: Double,
    val usedDisplay: String,
    val remainingDisplay: String,
    val availableDisplay: String,
    val paygDisplay: String,
    val paygCharge: String,
    val excessTreatment: String
) : Parcelable
