/*
 * Parcelable address record with locality details and operating hours.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressGeoLocation(
    val addressDisplay: String,
    val suburb: String,
    val state: String,
    val postcode: String,
    val locality: String,
    val country: String,
    val operatingHours: String
) : Parcelable {
    /**
     * Gives only addressDisplay, so string conversion yields the display text rather than all
     * fields.
     */
    override fun toString(): String {
        return addressDisplay
    }
}
