/*
 * Holds one tip's title, image name, description, advantages and call-to-action text, and is
 * Parcelable so it can travel between Android components.
 */
package com.symetia.android.myt.support

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopTips(
    val title: String,
    val imageName: String,
    val description: String,
    val advantages_heading: String,
    val advantages: Array<String> = arrayOf(),
    val ctaInfo: String,
    val ctaText: String,
    val learnMoreText: String,
    val learnMoreType: String
) : Parcelable {
}
