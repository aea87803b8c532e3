/*
 * Parcelable holder pairing a keywords string with a list of LocalityDetail results.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocalityResponse(val keywords: String,
                            val results: ArrayList<LocalityDetail>) : Parcelable
