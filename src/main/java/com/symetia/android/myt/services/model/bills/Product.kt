/*
 * Describes a subscription product and its overdue amount; products can nest recursively through
 * the nullable productRelationships list.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Product(
    val subscriptionId: String,
    val status: String,
    val description: String,
    val type: String,
    val subtype: String,
    val overDueAmount: Double,
    val overDueAmountDisplay: TotalAmountDisplay,
    val productRelationships: List<ProductRelationships>?
) : Parcelable
