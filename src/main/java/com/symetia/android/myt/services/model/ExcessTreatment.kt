/*
 * String constants for three excess treatments, each equal to its own name.
 */
package com.symetia.android.myt.services.model

object ExcessTreatment {
    const val EXCESS_SLOWED = "EXCESS_SLOWED"
    const val EXCESS_CHARGED = "EXCESS_CHARGED"
    const val NO_EXCESS = "NO_EXCESS"
}
