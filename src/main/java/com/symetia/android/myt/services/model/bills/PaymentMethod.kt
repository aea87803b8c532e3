package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Expiry month and year are strings; isExpired is a separate stored flag.
 */
@Parcelize
data class PaymentMethod(
    val tid: String,
    val methodType: String,
    val displayMPan: String,
    val logoLink: String,
    val method: String,
    val status: String,
    val expiryMonth: String,
    val expiryYear: String,
    val isExpired: Boolean,
) : Parcelable
