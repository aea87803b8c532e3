/*
 * Parcelable hardware item described by three plain strings: name, type and status.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceHardware(
    val name: String,
    val type: String,
    val status: String
) : Parcelable
