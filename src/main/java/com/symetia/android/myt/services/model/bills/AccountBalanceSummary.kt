/*
 * Holds one account's balance amounts, payment status and due-date day counts as a single
 * immutable value that can be passed between Android components as a Parcelable.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountBalanceSummary(val currentBalance: Double,
                                 val newChargeBalance: Double,
                                 val overdueAmount: Double,
                                 val totalBalance: Double,
                                 val paymentStatus: String,
                                 val billDueDate: Date,
                                 val daysRemainingToBillDueDate: Int,
                                 val daysOverdueToBillDueDate: Int): Parcelable
