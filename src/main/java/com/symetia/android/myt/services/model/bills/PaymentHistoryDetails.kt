/*
 * Holds one account's payment transactions grouped by month as a Parcelable and Cacheable value,
 * keyed in cache by the payments-history URL plus its query map.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentHistoryDetails(
    val customerAccountUuid: String,
    val paymentTransactionsByMonths: List<PaymentTransactionsByMonth>
) : Cacheable(), Parcelable {
    companion object {
        fun empty(): PaymentHistoryDetails {
            // Placeholder with no months of transactions.
            return PaymentHistoryDetails("", emptyList())
        }

        fun createCacheKey(baseUrl: String, queryMap: HashMap<String, String>): String {
            val cacheUrl = "${baseUrl}/presentation/v1/mytelstra-mobile/payments/payments-history"
            return NetworkUtil.updateUrlWithMap(cacheUrl, queryMap)
        }
    }

    override fun getShortCacheTime(): Long = 0L
    /**
     * 1000 ms × 60 × 60 × 24 = 86,400,000 ms, one day; the short cache time is zero.
     */
    override fun getLongCacheTime(): Long = 1000 * 60 * 60 * 24L
}
