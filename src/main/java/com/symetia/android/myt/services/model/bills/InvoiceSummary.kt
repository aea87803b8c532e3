/*
 * Holds one invoice's money totals, due and issue dates, number and status, plus optional metadata
 * and PDF reference; @Parcelize generates the Parcelable code so an instance can be passed between
 * Android components.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class InvoiceSummary(
        val adjustments: Double,
        val balanceForward: Double,
        val billTotal: Double,
        val dueDate: Date,
        val invoiceNo: String,
        val issueDate: Date,
        val newCharges: Double,
        val outstandingBalance: Double,
        val payments: Double,
        val status: String,
        val invoiceMetaData: InvoiceMetaData?,
        val invoicePdfReference: InvoicePdfReference?
) : Parcelable
