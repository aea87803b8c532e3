/*
 * Compile-time string constants for user types, each value equal to its own name.
 */
package com.symetia.android.myt.services.model

object UserType {
    const val LEGACY = "LEGACY"
    const val SUBSCRIPTION = "SUBSCRIPTION"
    const val HYBRID = "HYBRID"
}
