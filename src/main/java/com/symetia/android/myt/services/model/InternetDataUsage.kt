/*
 * Parcelable usage record that Gson fills from JSON, mapping the JSON field usage onto usages.
 * Both fields have defaults, so it can be built with no arguments. As a Cacheable it gives short
 * and long cache times in milliseconds.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InternetDataUsage(
    val bigpondEmail: String = "",
    @SerializedName("usage") val usages: List<InternetUsage>? = null
) : Cacheable(), Parcelable {
    override fun getShortCacheTime(): Long {
        return 30 * 1000L // 30 sec
    }

    override fun getLongCacheTime(): Long {
        return 2 * 24 * 60 * 60 * 1000L // 2 days
    }

    companion object {
        /**
         * Appends a fixed data-usage path to baseUrl, then passes it with a one-entry serviceId
         * map to NetworkUtil.updateUrlWithMap; the returned string is the cache key.
         */
        fun createCacheKey(baseUrl: String, serviceId: String): String {
            return NetworkUtil.updateUrlWithMap(
                baseUrl + "/presentation/v1/mytelstra-mobile/fixed-broadband-data-usage",
                hashMapOf("serviceId" to serviceId)
            )
        }
    }
}
