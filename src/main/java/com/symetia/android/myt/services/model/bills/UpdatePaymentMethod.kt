/*
 * Parcelable pair of a payment nonce and device data, both strings.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdatePaymentMethod(
    val paymentNonce: String,
    val deviceData: String
) : Parcelable
