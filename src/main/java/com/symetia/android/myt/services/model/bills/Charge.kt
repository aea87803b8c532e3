/*
 * Models one charge on a bill as an immutable value that can be passed between Android components
 * in a Parcel.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property type must be parcelable, so the nested ChargeMetaData is Parcelable too.
 */
@Parcelize
data class Charge(
    val units: Int,
    val description: String,
    val descriptionURL: String?,
    val periodDescription: String?,
    val isCredit: Boolean,
    val totalAmount: Double,
    val totalAmountDisplay: TotalAmountDisplay,
    val gstFlag: Boolean,
    val firstSubscriptionFlag: Boolean,
    val chargeMetaData: ChargeMetaData?,
) : Parcelable
