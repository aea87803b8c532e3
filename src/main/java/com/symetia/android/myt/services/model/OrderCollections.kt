package com.symetia.android.myt.services.model

import android.os.Parcelable
import android.text.format.DateUtils
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.android.parcel.Parcelize
import java.util.HashMap

@Parcelize
data class OrderCollections(
        val orders: List<Order>?) : Cacheable(), Parcelable {

    /**
     * Two days: 2 × 86,400,000 = 172,800,000 ms.
     */
    override fun getLongCacheTime(): Long = DateUtils.DAY_IN_MILLIS * 2

    /**
     * One hour, 3,600,000 ms.
     */
    override fun getShortCacheTime(): Long = DateUtils.HOUR_IN_MILLIS

    companion object {
        /**
         * The cache key is the orders URL with one indexed customerAccountId query parameter per
         * id, so different id lists get different keys.
         */
        fun createCacheKey(baseUrl: String, ids: List<String>): String {
            val url = "$baseUrl/presentation/v1/mytelstra-mobile/order-management/orders"
            val queryParams = HashMap<String, String>()
            ids.forEachIndexed { index, id -> queryParams["customerAccountId[$index]"] = id }
            return NetworkUtil.updateUrlWithMap(url, queryParams)
        }
    }
}
