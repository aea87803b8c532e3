/*
 * Parcelable record of one upcoming payment: date and amount in raw and display forms, its
 * charges, and nullable overdue details and payment method.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpcomingPayments(
    val isOverdue: Boolean,
    val paymentDate: String,
    val totalAmount: Double,
    val paymentDateDisplay: PaymentDateDisplay,
    val overdueDate: String?,
    val overdueDateDisplay: PaymentDateDisplay?,
    val totalAmountDisplay: TotalAmountDisplay,
    val paymentMethod: PaymentMethod?,
    val charges: List<SubscriptionCharge>
) : Parcelable
