package com.symetia.android.myt.offers

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/*
 ********** BannerImage **********
 */
@Parcelize data class BannerImage(
        val cardImagePhonePortrait: String,
        val cardImageTabletLandscape: String,
        val cardImageTabletLandscapeWide: String,
        val cardImageTabletPortrait: String,
        val cardImageTabletPortraitWide: String,
        val panelImagePhonePortrait: String,
        val panelImageTabletLandscape: String,
        val panelImageTabletPortrait: String,
        val carouselImagePhone:String,
        val carouselImageTablet:String
) : Parcelable
