package com.symetia.android.myt.about

import com.google.gson.annotations.SerializedName

data class ThirdPartyLibrary(
    val title: String,
    val copyrights: String?,
    @SerializedName("copyrights_info") val copyrightsInfo: String
)
