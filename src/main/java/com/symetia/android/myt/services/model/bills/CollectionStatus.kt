/*
 * Carries a next action, its start date both raw and for display, and a nullable product list, as
 * a Parcelable value.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollectionStatus(
        val nextAction: String,
        val nextActionStartDate: String,
        val nextActionStartDateDisplay: PaymentDateDisplay,
        val products: List<Product>?
) : Parcelable
