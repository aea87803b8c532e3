/*
 * String constants naming kinds of service; each value is identical to its constant name, so
 * checks against them are plain string comparisons.
 */
package com.symetia.android.myt.services.model

object ServiceType {
    const val MOBILE = "MOBILE"
    const val INTERNET = "INTERNET"
    const val FIXED_LINE = "FIXED_LINE"
    const val VOICE = "VOICE"
    const val FOXTEL = "FOXTEL"
    const val SMART_HOME = "SMART_HOME"
    const val WIRELESS_BROADBAND = "WIRELESS_BROADBAND"
    const val MAILBOX = "MAILBOX"
    const val SYMETIA_AIR = "SYMETIA_AIR"
}
