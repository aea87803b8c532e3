/*
 * Parcelable address entry holding display text, postcode, suburb and state.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressNode(
    val display: String,
    val postcode: String,
    val suburb: String,
    val state: String
) : Parcelable
