/*
 * Holds one Parcelable payment summary row: description and amount are required, while
 * additionalNote and summary may be null.
 */
package com.symetia.android.myt.bills.subscription

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentSummaryItem(var description: String,
                              var amount: String,
                              var additionalNote: String?,
                              var summary: String?) : Parcelable
