/*
 * Holds a user type and a list of holdings as a value that can travel in an Android Parcel and be
 * stored by the cache layer, which reads its long and short cache lifetimes from the overrides.
 */
package com.symetia.android.myt.services.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CustomerHoldings(val userType: String, val customerHoldings: List<CustomerHolding>):Cacheable(), Parcelable {
    companion object {
        fun empty(): CustomerHoldings {
            return CustomerHoldings("", emptyList())
        }

        /**
         * Key is the customer-holdings endpoint URL with cac merged in by
         * NetworkUtil.updateUrlWithMap.
         */
        fun createCacheKey(baseUrl: String, cac: String): String {
            val url = baseUrl + "/presentation/v1/mytelstra-mobile/dashboard/customer-holdings"
            val params = hashMapOf<String, String>()
            params["cac"] = cac
            return NetworkUtil.updateUrlWithMap(url, params)
        }
    }

    // 30 days
    override fun getLongCacheTime(): Long = 2592000000L
    // 1 hour
    override fun getShortCacheTime(): Long = 3600000L
}
