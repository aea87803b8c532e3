/*
 * Pairs an error code and reason with a payment method that may be null.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentAttributes(
    val errorCode: Int,
    val errorReason: String,
    val paymentMethod: PaymentMethod?
) : Parcelable
