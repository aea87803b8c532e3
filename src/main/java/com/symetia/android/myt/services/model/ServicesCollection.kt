/*
 * Parcelable group of bundles, services and subscriptions tied to one billing account; Gson fills
 * serviceBundles from the JSON key "bundles".
 */
package com.symetia.android.myt.services.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class ServicesCollection(
    val groupedById: String,
    val billingAccountId: Long,
    val customName: String,
    @SerializedName(value = "bundles") val serviceBundles: List<ServiceBundle>,
    val services: List<Service>,
    val subscriptions: List<Subscription>
) : Parcelable
