package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Body of the payment POST: the account paid, the charges settled and how they are paid.
 */
@Parcelize
data class PaymentRequestByTid(
    val accountNumber: String,
    val order: PaymentOrder,
    val payment: Payment
) : Parcelable
