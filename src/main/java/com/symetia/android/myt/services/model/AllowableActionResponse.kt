/*
 * Holds the assets and available action returned for an allowable-actions request, parcelable and
 * cacheable with long and short lifetimes; its companion builds the cache key from the request
 * payload.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllowableActionResponse(val assets: List<AssetsResponse>?, val action: AvailableActions?) : Cacheable(), Parcelable {
    // One day, in milliseconds
    override fun getLongCacheTime(): Long {
        return 86400000L
    }

    // One hour, in milliseconds
    override fun getShortCacheTime(): Long {
        return 3600000L
    }

    companion object {
        fun createCacheKey(baseUrl: String, allowableActionPayload: AllowableActionPayload): String {
            val url = baseUrl + "/presentation/v1/mytelstra-mobile/service-summary/allowable-actions"
            val payloadMap = HashMap<String, String>()
            // The !! throws if accountUUID is null, so callers must set it before building a key.
            payloadMap["accountUUID"] = allowableActionPayload.accountUUID!!
            // Indexing keeps each id, duplicates included, under its own key: ids a, b give
            // assetReferenceIds[0]=a and assetReferenceIds[1]=b.
            allowableActionPayload.assetReferenceIds
                .forEachIndexed { index, s ->
                    payloadMap["assetReferenceIds[$index]"] = s
                }
            return NetworkUtil.updateUrlWithMap(url, payloadMap)
        }
    }
}
