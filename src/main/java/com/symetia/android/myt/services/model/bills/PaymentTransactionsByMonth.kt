/*
 * Groups one month's payment transactions with their total for passing between Android components;
 * viewType defaults to "loaded" when full data is supplied.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentTransactionsByMonth(
    val displayTotalAmount: Boolean,
    val month: String,
    val monthlyTotalAmount: Double,
    val monthlyTotalAmountDisplay: MonthlyTotalAmountDisplay,
    val paymentTransactions: List<PaymentTransaction>,
    val year: String,
    val viewType: String = "loaded",
    val message: String
) : Parcelable {
    /**
     * Builds a row with only viewType and an optional message set; every other field is empty,
     * zero or false.
     */
    constructor(
        viewType: String,
        message: String = ""
    ) : this(
        false,
        "",
        0.0,
        MonthlyTotalAmountDisplay("", "", false, ""),
        emptyList(),
        "",
        viewType,
        message
    )
}
