/*
 * Holds one payment as parcelable data that Gson serializes, with each property bound to a JSON
 * key of a different name.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * For example, paymentId is read and written as classification and paymentMethodId as
 * paymentToken; createDefault defaults to false.
 */
@Parcelize
data class Payment(
    @SerializedName("classification") val paymentId: String,
    @SerializedName("paymentToken") val paymentMethodId: String,
    @SerializedName("paymentType") val type: String,
    @SerializedName("amount") val totalAmount: Double,
    @SerializedName("saveToVault") val createDefault: Boolean = false,
    @SerializedName("deviceData") val deviceDataId: String = ""
) : Parcelable
