/*
 * Holds the ENTERTAINMENT category value as a compile-time string constant.
 */
package com.symetia.android.myt.services.model

object MediaOfferCategory {
    const val ENTERTAINMENT = "ENTERTAINMENT"
}
