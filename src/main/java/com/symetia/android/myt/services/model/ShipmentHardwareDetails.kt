/*
 * A parcelable pair of product id and product name strings.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShipmentHardwareDetails(val productId: String, val productName: String) : Parcelable
