/*
 * Parcelable coordinate pair; Gson reads and writes the JSON keys lat and lon into latitude and
 * longitude.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocalityCoordinateNode(@SerializedName("lat") val latitude:Double,
                                  @SerializedName("lon") val longitude:Double) : Parcelable
