/*
 * Request that wraps a single UpdatePaymentMethod as its only field.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdatePaymentMethodRequest(
    val paymentMethod: UpdatePaymentMethod
) : Parcelable
