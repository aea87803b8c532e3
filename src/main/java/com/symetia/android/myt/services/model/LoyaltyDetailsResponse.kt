/*
 * Parcelable, timestamped wrapper around LoyaltyDetails that overrides the Cacheable short and
 * long cache times and builds its own cache key.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoyaltyDetailsResponse(
        val timestamp: Date,
        val loyaltyDetails: LoyaltyDetails
) : Cacheable(), Parcelable {
override fun getShortCacheTime(): Long {
    // 1000 * 60 is an Int, then * 60L widens it to Long, giving 3,600,000 ms.
    return 1000 * 60 * 60L//1 hr
}

override fun getLongCacheTime(): Long {
    // 1000 * 60 * 60 * 24 stays an Int (86,400,000) and * 30L then makes 2,592,000,000 ms, which
    // is above Int max.
    return 1000 * 60 * 60 * 24 * 30L//1 month
}

companion object {
    /**
     * Passes the loyalty details URL and contactUUID, under the key "id", to
     * NetworkUtil.updateUrlWithMap.
     */
    fun createCacheKey(baseUrl: String, contactUUID: String): String {
        val url = "$baseUrl/presentation/v1/mytelstra-mobile/loyalty/details"
        val map: HashMap<String, String> = HashMap()
        map["id"] = contactUUID
        return NetworkUtil.updateUrlWithMap(url, map)
    }
}
}
