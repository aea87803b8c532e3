/*
 * Store type names held as plain string constants; each value equals its constant's name.
 */
package com.symetia.android.myt.services.model

object StoreType {
    const val PARTNER = "PARTNER"
    const val TSN = "TSN"
    const val TLSVITA = "TLSVITA"
    const val TSL = "TSL"
}
