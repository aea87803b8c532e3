/*
 * Holds a delivery address as an immutable value that can travel in an Android Parcel between
 * components.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to an empty string or false, so a no-argument instance is valid.
 */
@Parcelize
data class ShipToAddress(
        val addressId: String = "",
        val address: String = "",
        val updatable: Boolean = false,
        val type: String = "",
        val name: String = "",
        val postCode: String = "",
        val suburb: String = "",
        val state: String = "",
        val addressLine1: String = "",
        val addressLine2: String = "",
        val addressLine3: String = ""
) : Parcelable
