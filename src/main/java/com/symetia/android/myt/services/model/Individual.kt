/*
 * Parcelable pairing of an id string with an optedIn boolean.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Individual(val id: String, val optedIn: Boolean) : Parcelable
