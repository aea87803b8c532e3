/*
 * Parcelable pair of a banner's URL and action type, passable through Intents.
 */
package com.symetia.android.myt.offers

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerAction(val URL: String, val type: String) : Parcelable
