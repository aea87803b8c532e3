/*
 * Holds four compile-time string constants, each equal to its own name.
 */
package com.symetia.android.myt.services.model

object TechnologyTypeType {
    const val HFC = "HFC"
    const val FTTC = "FTTC"
    const val FTTN = "FTTN"
    const val FTTB = "FTTB"
}
