/*
 * Groups products under a type, forming Product's nullable, recursive nesting link.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductRelationships(
    val type: String,
    val products: List<Product>?
) : Parcelable
