/*
 * Two string constants; EXCESS_SLOWED has the same value as ExcessTreatment.EXCESS_SLOWED.
 */
package com.symetia.android.myt.services.model

object ExcessTreatmentType {
    const val EXCESS_SLOWED = "EXCESS_SLOWED"
    const val UNLIMITED = "UNLIMITED"
}
