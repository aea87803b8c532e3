/*
 * Parcelable, cacheable snapshot of mobile data usage stamped with its creation time. A companion
 * helper builds the cache key for it, which is the data summary URL with a service or billing
 * account id attached.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MobileDataUsage(
    val timestamp: Date = Date(), @SerializedName("usage") val usages: List<Usage>? = null) : Cacheable(), Parcelable {

    /**
     * 30000 ms is 30 seconds.
     */
    override fun getShortCacheTime() = 30000L

    /**
     * 172800000 ms is 48 hours.
     */
    override fun getLongCacheTime() = 172800000L

    companion object {

        /**
         * For example, byServiceId true with "123" sets serviceId=123 on the URL, and false sets
         * billingAccountId=123 instead.
         */
        fun createCacheKey(baseUrl: String, queryParam: String, byServiceId: Boolean): String {
            val url = "$baseUrl/presentation/v1/mytelstra-mobile/postpaid/datausage/postpaid-mobile-data-summary"
            val queryParams = hashMapOf<String, String>()
            // The query parameter is either a service id or a billing account id
            if (byServiceId) {
                queryParams["serviceId"] = queryParam
            } else {
                queryParams["billingAccountId"] = queryParam
            }
            return NetworkUtil.updateUrlWithMap(url, queryParams)
        }
    }
}
