/*
 * Parcelable address record made of an id, two address lines, locality, state, postcode and
 * country. Only displayAddress may be null; every other field is a required string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomeAddress(
    val addressId: String,
    val addressLine1: String,
    val addressLine2: String,
    val country: String,
    val locality: String,
    val postcode: String,
    val state: String,
    val displayAddress: String?
) : Parcelable
