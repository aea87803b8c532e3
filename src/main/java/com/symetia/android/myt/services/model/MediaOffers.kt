/*
 * Wraps per-service media offer collections as a Cacheable, with a 30-day long and one-hour short
 * cache time and a cache key built from a base URL.
 */
package com.symetia.android.myt.services.model

import android.text.format.DateUtils
import com.symetia.android.myt.services.repository.Cacheable

data class MediaOffers(
    val mediaOffersCollection: List<MediaOffersCollection>
) : Cacheable() {
    override fun getLongCacheTime() = 30 * DateUtils.DAY_IN_MILLIS
    override fun getShortCacheTime() = DateUtils.HOUR_IN_MILLIS

    /**
     * Returns the first collection whose serviceId matches, or null when none does; later
     * collections with the same serviceId are ignored.
     */
    fun filterByService(serviceId: String): MediaOffersCollection? {
        return mediaOffersCollection.filter { it.serviceId == serviceId }.let {
            if (it.isNotEmpty()) {
                it[0]
            } else {
                null
            }
        }
    }

    companion object {
        fun createCacheKey(baseUrl: String): String {
            return baseUrl +
                    "/presentation/v1/mytelstra-mobile/media/offers"
        }
    }
}
