/*
 * Parcelable holder for one payment method, which defaults to a newly constructed PaymentMethods.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdatedPaymentMethodsDetails(
    val paymentMethod: PaymentMethods = PaymentMethods()
) : Parcelable
