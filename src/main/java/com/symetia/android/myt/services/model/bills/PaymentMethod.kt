package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Expiry month and year are strings; isExpired is a separate stored flag. Every field has a
 * default, so an empty method can be made with no arguments.
 */
@Parcelize
data class PaymentMethod(
    val tid: String = "",
    val methodType: String = "",
    val displayMPan: String = "",
    val logoLink: String = "",
    val method: String = "",
    val status: String = "",
    val expiryMonth: String = "",
    val expiryYear: String = "",
    val isExpired: Boolean = false,
) : Parcelable
