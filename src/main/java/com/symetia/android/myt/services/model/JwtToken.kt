/*
 * Parcelable carrier of a jwt string, its expires text and b2c_uid.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class JwtToken(
    val jwt: String,
    val expires: String,
    val b2c_uid: String
) : Parcelable
