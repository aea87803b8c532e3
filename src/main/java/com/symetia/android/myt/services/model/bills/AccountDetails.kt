/*
 * Holds one customer account's identity, status, collection flag, billing-cycle and delivery
 * settings, contact email, payment method and address as an immutable Parcelable value.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountDetails(val customerId: String,
                          val accountId: String,
                          val nickName: String,
                          val status: String,
                          val inCollection: Boolean,
                          val billDetailType: String,
                          val billDeliveryMethod: String,
                          val billingStartDate: String,
                          val billingEndDate: String,
                          val billCycleDay: String,
                          val billPeriodicity: String,
                          val emailAddress: String,
                          val paymentMethodType: String,
                          val address: Address): Parcelable
