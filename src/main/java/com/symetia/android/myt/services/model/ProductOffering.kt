/*
 * Parcelable description of an offering by id, name, type and subtype, so it can travel inside
 * Android bundles and intents.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductOffering(
        val id: String,
        val name: String,
        val type: String,
        val subType: String
) : Parcelable
