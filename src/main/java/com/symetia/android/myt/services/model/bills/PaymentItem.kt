/*
 * Parcelable payment line holding a numeric amount beside its AmountDisplay, plus name, product
 * instance id and type strings.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentItem(
    val amount: Double,
    val amountDisplay: AmountDisplay,
    val name: String,
    val productInstanceId: String,
    val type: String
) : Parcelable
