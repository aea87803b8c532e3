/*
 * Compile-time string constants for the known media offer type values.
 */
package com.symetia.android.myt.services.model

object MediaOfferType {
    const val LIVE_SPORTS_PASS = "LIVE_SPORTS_PASS"
    const val KAYO = "KAYO"
    const val NETFLIX = "NETFLIX"
    const val FOXTEL_NOW = "FOXTEL_NOW"
}
