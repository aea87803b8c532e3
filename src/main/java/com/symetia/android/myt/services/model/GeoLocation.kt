/*
 * Latitude and longitude pair, made Parcelable so it can be written to an Android Parcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GeoLocation(
    val latitude: Double,
    val longitude: Double
) : Parcelable
