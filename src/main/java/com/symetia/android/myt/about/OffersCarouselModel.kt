/*
 * One carousel offer's type, texts, CMS key and image name, parcelable for bundles.
 */
package com.symetia.android.myt.about

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OffersCarouselModel(
    val viewType: String,
    val heading: String,
    val description: String,
    val cmsKey: String,
    val imageName: String
): Parcelable
