/*
 * Cacheable, Parcelable summary of an account's subscriptions and its failed and upcoming
 * payments, with a companion that builds the cache key from the charging subscriptions URL.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.android.parcel.Parcelize
import java.util.HashMap

@Parcelize
data class SubscriptionDetails(
    val customerAccountUuid: String,
    val subscriptions: List<String>?,
    val failedPayments: List<FailedPayments>?,
    val upcomingPayments: List<UpcomingPayments>?
) : Cacheable(), Parcelable {
    // One hour
    override fun getShortCacheTime(): Long = 3600000L

    // 30 days
    override fun getLongCacheTime(): Long = 2592000000L

    companion object {
        /**
         * Appends the fixed charging path to baseUrl, then passes queryString under the
         * accountUuid key to NetworkUtil.updateUrlWithMap and returns its result.
         */
        fun createCacheKey(baseUrl: String, queryString: String): String {
            val chargeUrl = baseUrl + "/presentation/v1/mytelstra-mobile/charging/subscriptions"
            val billingAccountUuidIn = HashMap<String, String>()
            billingAccountUuidIn["accountUuid"] = queryString
            return NetworkUtil.updateUrlWithMap(chargeUrl, billingAccountUuidIn)
        }
    }
}
