/*
 * Records an invoice document's size as a number plus separate unit and type strings.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InvoiceMetaData(
    val documentSize: Double,
    val documentSizeUnit: String,
    val documentSizeType: String
) : Parcelable
