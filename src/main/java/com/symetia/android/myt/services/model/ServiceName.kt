/*
 * Compile-time string constants naming each service category, inlined at every use site and usable
 * in when branches.
 */
package com.symetia.android.myt.services.model

object ServiceName {
    const val FOXTEL = "Foxtel"
    const val INTERNET_SERVICE = "Internet"
    const val VOICE = "Home phone"
    const val MOBILE_SERVICE = "Mobile"
    const val PREPAID_MOBILE_SERVICE = "Pre-paid mobile"
    const val SMART_HOME_SERVICE = "Smart home"
    const val WIRELESS_BROADBAND = "Mobile broadband"
    const val SYMETIA_AIR = "Symetia Air"
}
