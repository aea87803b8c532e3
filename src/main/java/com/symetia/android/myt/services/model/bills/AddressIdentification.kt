/*
 * Carries an identifier with its issuer and type as a Parcelable value.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressIdentification(
    val id: String,
    val issuer: String,
    val type: String
) : Parcelable
