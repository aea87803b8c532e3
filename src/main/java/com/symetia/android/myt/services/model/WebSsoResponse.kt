/*
 * Parcelable wrapper holding a single non-null url string, so it can be passed in Intents or
 * Bundles.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WebSsoResponse(
    val url:String
) : Parcelable
