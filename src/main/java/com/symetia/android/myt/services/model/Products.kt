/*
 * Parcelable product joining its id with an offering and its attributes; @Parcelize writes the
 * nested values too, so each must be parcelable.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Products(

        val id: String,
        val productOffering: ProductOffering,
        val productAttributes: ProductAttributes
) : Parcelable
