/*
 * Points to an invoice PDF by URL, with its bill type, issue date and page count.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InvoicePdfReference(
    val billType: String,
    val issueDate: String,
    val numberOfPages: Int,
    val url: String
) : Parcelable
