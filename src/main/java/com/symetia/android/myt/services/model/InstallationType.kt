/*
 * Holds a single string constant, SIK, whose value matches its name.
 */
package com.symetia.android.myt.services.model

object InstallationType {
    const val SIK = "SIK"
}
