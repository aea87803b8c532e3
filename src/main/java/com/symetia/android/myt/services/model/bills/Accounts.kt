package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Accounts(
    val accountDetails: AccountDetails,
    val accountBalanceSummary: AccountBalanceSummary,
    val promiseToPay: PromiseToPay,
    val invoiceSummaries: List<InvoiceSummary>?,
    val paymentProfiles: List<String>,
    val autoPay: AutoPay
) : Parcelable {

    // "ERROR" when there is no payment status or the invoice list is present but empty
    fun getBillType(): String {
        // A null invoice list does not give ERROR, since null?.size is null, which never equals 0.
        return if (accountBalanceSummary.paymentStatus.isNullOrEmpty() ||
            invoiceSummaries?.size == 0
        ) "ERROR"
        else accountBalanceSummary.paymentStatus
    }
}
