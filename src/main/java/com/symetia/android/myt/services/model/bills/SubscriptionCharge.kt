/*
 * Parcelable charge record for one subscription, with units, totals and nested metadata and
 * display objects; only the failed transaction id may be null.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubscriptionCharge(
    val inCollections: Boolean,
    val failedTransacionId: String?,
    val subscriptionId: String,
    val units: Int,
    val description: String,
    val totalAmount: Double,
    val chargeMetaData: ChargeMetaData,
    val totalAmountDisplay: TotalAmountDisplay
) : Parcelable
