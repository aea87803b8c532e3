package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The charges a payment settles, one LineItem each.
 */
@Parcelize
data class PaymentOrder(val lineItems: List<LineItem>) : Parcelable
