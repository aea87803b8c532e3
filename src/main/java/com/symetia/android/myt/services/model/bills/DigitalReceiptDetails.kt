/*
 * Wraps a digital receipt as a Parcelable Cacheable that supplies two cache lifetimes, plus a
 * companion function that builds the cache key from a base URL and a query map.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import com.symetia.android.myt.services.repository.Cacheable
import com.symetia.android.myt.services.util.NetworkUtil

import java.util.HashMap

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DigitalReceiptDetails(val digitalReceipt: DigitalReceipt) : Parcelable, Cacheable() {
    // 30 days in milliseconds
    override fun getLongCacheTime(): Long = 2592000000L

    // 1 day in milliseconds
    override fun getShortCacheTime(): Long = 86400000L

    companion object {

        fun createCacheKey(baseUrl: String, queryMap: HashMap<String, String>): String {
            // The receipt number is left as a literal {receiptNumber} placeholder in this
            // template, built from the shared parameter constant.
            val url = "$baseUrl/presentation/v1/mytelstra-mobile/charging/digital-receipt/" +
                    "{${DigitalReceiptPathQueryParam.RECEIPTNUMBER}}"

            // Two requests share a cache entry only if updateUrlWithMap returns the same string
            // for their template and queryMap.
            return NetworkUtil.updateUrlWithMap(url, queryMap)
        }
    }
}
