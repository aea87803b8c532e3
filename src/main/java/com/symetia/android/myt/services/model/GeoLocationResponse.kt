/*
 * Shared string and number constants, plus a Parcelable wrapper around a list of place details.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

const val COMMA_SEPARATOR = ", "

const val LOCALITY_SUBURB = "SUBURB"

const val LOCALITY_POSTCODE = "POSTCODE"

const val STORE = "STORE"

const val ONE_KILOMETER = 1000

@Parcelize
data class GeoLocationResponse(
    val geoLocationDetails: List<GeoLocationDetail>
) : Parcelable
