/*
 * Compile-time string constants naming four loyalty tiers.
 */
package com.symetia.android.myt.services.model

object LoyaltyTier {
    const val MEMBER = "MEMBER"
    const val SILVER = "SILVER"
    const val GOLD = "GOLD"
    const val PLATINUM = "PLATINUM"

}
