package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each element is parcelled through GeoLocationDetail's own Parcelize implementation.
 */
@Parcelize
data class GeoLocationResponse(
    val geoLocationDetails: List<GeoLocationDetail>
) : Parcelable
