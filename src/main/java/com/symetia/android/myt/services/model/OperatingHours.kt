/*
 * Parcelable pair of a day label and its operating hours, both held as plain strings.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OperatingHours(val day: String, val operatingHours: String) : Parcelable
