/*
 * String constants naming customer types, kept as const val so they inline at compile time.
 */
package com.symetia.android.myt.services.model

object CustomerType {
    const val RESIDENTIAL = "RESIDENTIAL"
    const val COMPANY = "COMPANY"
    const val PARTNERSHIP = "PARTNERSHIP"
    const val ORGANISATION = "ORGANISATION"
    const val GOVERNMENT = "GOVERNMENT"
    const val SOLE_TRADER = "SOLE_TRADER"
}
