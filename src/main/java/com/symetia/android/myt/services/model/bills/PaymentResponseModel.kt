/*
 * Carries a payment result, with order and transaction ids, date, status strings and optional
 * alert text, between Android components as a Parcelable value.
 */
package com.symetia.android.myt.services.model.bills

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable
import java.util.Date

/**
 * Parcelize generates the parcel writing and reading code from these constructor properties.
 */
@Parcelize
data class PaymentResponseModel(
    val orderId: String,
    val isSuccess: String,
    val isError: String?,
    val transactionId: String,
    val transactionDate: Date,
    val transactionDateDisplay: PaymentDateDisplay?,
    val alertMessage: String?
) : Parcelable
