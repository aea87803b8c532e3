/*
 * Holds one order's details as a parcelable cache entry. The status checks compare orderStatus
 * with the OrderStatus constants. The companion builds this entry's cache key from the order's
 * endpoint URL with its orderId filled in.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class OrderDetail(
    val orderId: String,
    val orderStatus: String,
    val orderCategory: String,
    val orderDescription: String,
    val orderCreatedDate: Date?,
    val orderCompletedDate: Date?,
    val customerId: String,
    val billingAccountId: String,
    val installationType: String?,
    val technologyType: String?,
    val milestones: List<Milestone>?,
    val customerActions: List<CustomerAction>?
) : Cacheable(), Parcelable {

    fun isCompleted(): Boolean {
        // This is exact string equality, so a status that differs only in letter case does not
        // count as complete.
        return orderStatus == OrderStatus.COMPLETE
    }

    fun isCancelled(): Boolean {
        return orderStatus == OrderStatus.CANCELLED
    }

    /**
     * This is true only for the exact value "SIK", and a null installationType gives false.
     */
    fun isSelfInstallationKit() = installationType == "SIK"

    // Two days
    override fun getLongCacheTime() = 172800000L
    // One hour
    override fun getShortCacheTime() = 3600000L

    companion object {
        /**
         * The key is the orders endpoint under baseUrl, with the {orderId} placeholder passed to
         * NetworkUtil.updateUrlWithMap along with a map from "orderId" to the given id.
         */
        fun createCacheKey(baseUrl: String, orderId: String): String {
            return NetworkUtil.updateUrlWithMap(
                baseUrl + "/presentation/v1/mytelstra-mobile/order-management/orders/{orderId}",
                HashMap<String, String>().apply {
                    put("orderId", orderId)
                }
            )
        }
    }
}
