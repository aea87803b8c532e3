/*
 * Parcelable record holding one ticket offer's display title, content key and image resource name.
 */
package com.symetia.android.myt.offers

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThanksTickets(
    val title: String,
    val cmsKey: String,
    val imageName: String
) : Parcelable
