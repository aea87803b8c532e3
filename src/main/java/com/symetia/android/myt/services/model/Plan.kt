/*
 * A parcelable plan with a required name and an optional cisLinks string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Plan(val name: String, val cisLinks: String?): Parcelable
