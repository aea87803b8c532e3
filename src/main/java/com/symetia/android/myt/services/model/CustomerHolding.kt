/*
 * Parcelable customer holding whose service collections Gson reads from the JSON key servicesView,
 * not from the property name.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerHolding(
    val customerId: Long,
    val customerType: String,
    @SerializedName("servicesView") val servicesCollection: List<ServicesCollection>
) : Parcelable
