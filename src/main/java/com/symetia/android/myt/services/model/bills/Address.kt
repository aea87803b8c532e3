/*
 * Carries one postal address, with three address lines and a primary flag, as a Parcelable value.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The Parcel code is generated from the constructor properties.
 */
@Parcelize
data class Address(
    val primary: Boolean,
    val exchange: String,
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val state: String,
    val country: String,
    val postcode: String,
    val addressId: String
) : Parcelable
