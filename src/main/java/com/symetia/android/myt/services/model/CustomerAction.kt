/*
 * Parcelable pairing of an action string with a Products value.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerAction(
    val action: String,
    val products: Products
) : Parcelable
