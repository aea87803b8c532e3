package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Callers may omit saveToVault and deviceData; they default to false and empty.
 */
@Parcelize
data class Payment(
    val classification: String,
    val paymentToken: String,
    val paymentType: String,
    val amount: Double,
    val saveToVault: Boolean = false,
    val deviceData: String = ""
) : Parcelable
