/*
 * Parcelable account record that Android can pass between components.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Account(
    val id: String,
    val rolledSum: Int,
    val status: String,
    val tier: String
) : Parcelable
