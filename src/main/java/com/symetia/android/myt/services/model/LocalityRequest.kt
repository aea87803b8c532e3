/*
 * Parcelable locality request holding a query string and a list of granularity values.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocalityRequest(val query:String,
                           val granularity:List<String>):Parcelable
