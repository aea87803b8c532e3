/*
 * Wraps a list of accounts as a parcelable Cacheable, overriding both cache time getters with
 * fixed millisecond durations.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import com.symetia.android.myt.services.repository.Cacheable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BillingAccountDetails(val accounts: List<Accounts>) : Cacheable(), Parcelable {
    /**
     * 1000 × 60 × 15 = 900,000 ms, which is 15 minutes.
     */
    override fun getShortCacheTime(): Long = 1000 * 60 * 15L

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, which is one day.
     */
    override fun getLongCacheTime(): Long = 1000 * 60 * 60 * 24L

    companion object {
        /**
         * Returns details with no accounts.
         */
        fun empty(): BillingAccountDetails {
            return BillingAccountDetails(emptyList())
        }
    }
}
