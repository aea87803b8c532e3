/*
 * Parcelable name and value pair of strings, neither nullable.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Attribute(
    val name: String,
    val value: String
) : Parcelable
