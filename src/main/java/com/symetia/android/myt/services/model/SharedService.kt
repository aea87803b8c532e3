/*
 * Mutable parcelable pairing a Service with its usage amount and preformatted usage text, all
 * nullable.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SharedService(
    var service: Service,
    var used: Double?,
    var usedDisplay: String?,
    var usedPercentage: String?
) : Parcelable
