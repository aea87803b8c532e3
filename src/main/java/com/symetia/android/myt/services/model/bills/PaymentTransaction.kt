/*
 * Holds one payment transaction's amounts, dates, payment method, items and links as an immutable
 * value that Android components can pass to each other through a Parcel.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code from the constructor properties, so each
 * nested type used here must be one that Parcelize can write.
 */
@Parcelize
data class PaymentTransaction(
    val digitalReceiptLink: String,
    val orderId: String,
    val orderPayment: Boolean,
    val orderTrackerLink: String,
    val paymentDate: String,
    val paymentDateDisplay: PaymentDateDisplay,
    val paymentMethod: PaymentMethod,
    val paymentItems: List<PaymentItem>,
    val productDescriptions: List<String>,
    val receiptId: String,
    val recurringPayment: Boolean,
    val pendingPayment: Boolean,
    val totalAmount: Double,
    val totalAmountDisplay: TotalAmountDisplay,
    val transactionId: String,
    val transactionType: String,
    val type: String
) : Parcelable
