/*
 * Parcelable product attributes in which the serial number, payment mode and service id may each
 * be null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductAttributes(val serialNumber: String?, val paymentMode: String?, val serviceId: String?) : Parcelable
