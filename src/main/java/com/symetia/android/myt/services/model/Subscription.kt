/*
 * Parcelable data class for one subscription with its plan and services; paymentMode defaults to
 * "SUBSCRIPTION" when omitted.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Subscription(val id: String,
                        val name: String,
                        val status: String,
                        val shared: Boolean,
                        val dataTier: String,
                        val plan: Plan,
                        val paymentMode: String = "SUBSCRIPTION",
                        val services: List<Service>) : Parcelable {

    /**
     * The comparison is exact and case-sensitive, so "2gb" or "2 GB" gives false.
     */
    val isLowest: Boolean
        get() = dataTier == "2GB"
}
