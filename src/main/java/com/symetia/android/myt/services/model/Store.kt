/*
 * A parcelable store record made mostly of strings, with storeInd as an Int.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * storeApptTypes is nullable, so code reading it must handle a store that has no appointment-type
 * list.
 */
@Parcelize
data class Store(
    val storeInd: Int,
    val locationCoords: String,
    val phoneNumber : String,
    val physicalAddress: String,
    val postCode: String,
    val state: String,
    val storeCode: String,
    val storeName: String,
    val storeType: String,
    val suburb: String,
    val storeApptTypes: List<StoreApptType>?,
    val hrOrgUnit: String
) : Parcelable
