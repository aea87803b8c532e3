/*
 * Cacheable, parcelable wrapper around one JwtToken; empty() builds an instance whose three token
 * fields are all blank strings.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LPAuthResponse(val jwtToken: JwtToken) : Cacheable(), Parcelable{
    /**
     * 86400000 ms is 24 hours; the short cache time below returns this same value.
     */
    override fun getLongCacheTime(): Long = 86400000L
    override fun getShortCacheTime(): Long = 86400000L

    companion object {
        fun empty() = LPAuthResponse(
            jwtToken = JwtToken(
                jwt = "",
                expires = "",
                b2c_uid = "")
        )
    }
}
