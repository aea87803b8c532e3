/*
 * Immutable, parcelable content of one onboarding page; mainImage is a drawable resource id.
 */
package com.symetia.android.myt.main.onboarding

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnBoardingPageModel(
    val title: String,
    val message: String,
    val mainImage: Int,
    val imageDescription: String? = null
) : Parcelable
