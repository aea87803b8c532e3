/*
 * One day of usage figures, split into download, upload, domestic, roaming and cwifi parts, each a
 * Double alongside a unit string.
 */
package com.symetia.android.myt.services.model

import android.annotation.SuppressLint
import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Daily(
    val date: Date,
    val usage: Double,
    val unit: String,
    val download: Double,
    val upload: Double,
    val domestic: Double,
    val roaming: Double,
    val cwifiDomestic: Double,
    val cwifiRoaming: Double,
    val cwifiTotal: Double
) : Parcelable
