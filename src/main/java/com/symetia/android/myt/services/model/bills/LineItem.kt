/*
 * Parcelable pair of a product instance id and its amount, which is held as a String.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LineItem(val amount: String, val productInstanceId: String) : Parcelable
