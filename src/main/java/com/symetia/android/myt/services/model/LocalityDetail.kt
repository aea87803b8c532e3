/*
 * Parcelable pairing of an AddressNode with a LocalityCoordinateNode as its centre point.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LocalityDetail(val address: AddressNode,
                          val centrePoint:LocalityCoordinateNode) :Parcelable
