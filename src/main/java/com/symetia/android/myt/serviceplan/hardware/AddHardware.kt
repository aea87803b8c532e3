/*
 * Parcelable value holding one hardware entry's display name, icon resource and link.
 */
package com.symetia.android.myt.serviceplan.hardware

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddHardware(
    val name: String,
    val icon: Int,
    val url: String
) : Parcelable
