/*
 * Carries an automatic payment setup, with every field a string except the numeric amount, and can
 * be passed in Android parcels through the @Parcelize implementation.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AutoPay(
    val paymentType: String,
    val autoPayType: String,
    val dayOfMonth: String,
    val rechargeInterval: String,
    val amount: Double,
    val nextPayDate: String,
    val startDate: String,
    val paymentInstrumentStatus: String,
    val frequency: String
) : Parcelable
