/*
 * Holds one order's status, category, description, dates, account ids, link and legacy flag as an
 * immutable value that can be passed between Android components as a Parcelable.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize generates the parcel code from the constructor properties; only the nullable ones may
 * be absent.
 */
@Parcelize
data class Order(
        val orderId: String,
        val orderStatus: String,
        val orderType: String?,
        val orderCategory: String,
        val orderDescription: String,
        val orderCompletedDate: Date?,
        val orderCreatedDate: Date,
        val customerId: String?,
        val customerAccountUUId: String?,
        val billingAccountId: String?,
        val url: String?,
        val isLegacy: Boolean): Parcelable
