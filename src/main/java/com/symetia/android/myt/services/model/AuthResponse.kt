/*
 * Holds a token response parsed by Gson, with the snake_case JSON keys mapped to camelCase fields.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so the whole response can be passed between Android components through a Bundle or
 * Intent.
 */
@Parcelize
data class AuthResponse(
    @SerializedName(value = "access_token")
    val accessToken: String,
    @SerializedName(value = "refresh_token")
    val refreshToken: String,
    @SerializedName(value = "token_type")
    val tokenType: String,
    @SerializedName(value = "expires_in")
    val expiresIn: Int
) : Parcelable
