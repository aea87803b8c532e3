/*
 * Holds two string constants, each equal to its own name.
 */
package com.symetia.android.myt.services.model

object ActionType {
    const val ACTIVATE_SIM = "ACTIVATE_SIM"
    const val RESUME_CUTOVER = "RESUME_CUTOVER"
}
