/*
 * Holds one failed payment, keeping the raw overdue amount and date beside their display forms.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code, so every nested type must itself be parcelable.
 */
@Parcelize
data class FailedPayments(
    val transactionId: String,
    val totalOverDueAmount: Double,
    val totalOverDueAmountDisplay: TotalAmountDisplay,
    val transactionDate: String,
    val transactionDateDisplay: PaymentDateDisplay,
    val paymentAttributes: PaymentAttributes,
    val alertMessage: String,
    val showPayNow: Boolean,
    val collectionStatus: CollectionStatus
) : Parcelable
