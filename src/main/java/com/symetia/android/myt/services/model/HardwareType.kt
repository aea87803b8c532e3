/*
 * Holds two string constants, HANDSET and MODEM, each equal to its own name.
 */
package com.symetia.android.myt.services.model

object HardwareType {
    const val HANDSET = "HANDSET"
    const val MODEM = "MODEM"
}
