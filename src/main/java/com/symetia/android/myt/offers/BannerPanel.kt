package com.symetia.android.myt.offers

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/********** BannerPanel **********/
@Parcelize data class BannerPanel(
		val panelType: String,
		val images: BannerImage
) : Parcelable
