/*
 * Shipment carrier names held as plain string constants; each value matches its constant's name.
 */
package com.symetia.android.myt.services.model

object ShipmentProvider {
    const val STARTRACK = "STARTRACK"
    const val AUSPOST = "AUSPOST"
}
