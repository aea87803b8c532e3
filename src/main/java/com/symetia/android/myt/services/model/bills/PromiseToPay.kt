/*
 * Immutable Parcelable record of a payment promise: total and next-installment amounts,
 * next-installment date, creation text and status.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class PromiseToPay(
    val amount: Double,
    val createdDate: String,
    val nextInstallmentAmount: Double,
    val nextInstallmentDate: Date,
    val promiseToPayStatus: String
) : Parcelable
