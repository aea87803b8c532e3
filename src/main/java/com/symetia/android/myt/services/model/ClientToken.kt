/*
 * Wraps a single token string in a parcelable value type.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClientToken(val value: String) : Parcelable
