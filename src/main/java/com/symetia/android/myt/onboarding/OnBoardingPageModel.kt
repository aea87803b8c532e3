/*
 * Parcelable content for one onboarding page, where mainImage holds a raw animation resource id.
 */
package com.symetia.android.myt.onboarding

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnBoardingPageModel(
    val title: String,
    val message: String,
    val mainImage: Int,
    val imageDescription: String? = null) : Parcelable
