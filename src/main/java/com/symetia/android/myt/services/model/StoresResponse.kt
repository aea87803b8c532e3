/*
 * Wraps a list of Store values in a Parcelable data class, with a factory for an empty list.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoresResponse(val stores: List<Store>) :
        Parcelable {
    companion object {
        fun empty() = StoresResponse(emptyList())
    }
}
