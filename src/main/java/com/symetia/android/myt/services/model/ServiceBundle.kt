/*
 * Immutable parcelable bundle of a plan, services and contract, with payment mode defaulting to
 * POSTPAID.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceBundle(
    val id: String,
    val name: String,
    val status: String,
    val plan: Plan,
    val services: List<Service>,
    val contract: Contract,
    val paymentMode: String = "POSTPAID"
) : Parcelable
