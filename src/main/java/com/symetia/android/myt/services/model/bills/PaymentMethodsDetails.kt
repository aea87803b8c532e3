/*
 * Parcelable list of payment methods kept in the service cache: it is served from cache for an
 * hour and kept as a fallback for a day.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import com.symetia.android.myt.services.repository.Cacheable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentMethodsDetails(val paymentMethods: List<PaymentMethods>) : Cacheable(), Parcelable {
    // One hour
    override fun getShortCacheTime(): Long = 3600000L

    // One day
    override fun getLongCacheTime(): Long = 86400000L
}
