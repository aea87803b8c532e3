/*
 * Checks LegacyServicesComparator with services that differ only in type and payment mode. One
 * test sorts a shuffled list against the expected full order. The other calls compare directly,
 * showing that the type sorted last returns exactly 1 and -1 in either direction and 0 against
 * itself.
 */
package com.symetia.android.myt.serviceplan

import com.symetia.android.myt.services.model.Service
import org.junit.Assert.assertEquals
import org.junit.Test

class LegacyServicesComparatorTest {

    /**
     * The type fills every string argument, so only type and paymentMode separate the services.
     */
    private fun service(type: String, paymentMode: String? = null) =
        Service(type, type, 0, type, type = type, paymentMode = paymentMode)

    @Test
    fun legacyCardsSortByTypeWithSymetiaAirLast() {
        val services = mutableListOf(
            service("SYMETIA_AIR"), service("FOXTEL"), service("VOICE"), service("SMART_HOME"),
            service("INTERNET"), service("MOBILE", "PREPAID"), service("WIRELESS_BROADBAND"),
            service("FIXED_LINE"), service("MOBILE", "POSTPAID")
        )
        // Postpaid mobile must come before prepaid, and the type placed first in the input must
        // end up last.
        services.sortWith(LegacyServicesComparator())
        assertEquals(
            listOf("MOBILE/POSTPAID", "MOBILE/PREPAID", "INTERNET", "WIRELESS_BROADBAND", "VOICE", "SMART_HOME",
                "FOXTEL", "FIXED_LINE", "SYMETIA_AIR"),
            services.map { if (it.paymentMode != null) "${it.type}/${it.paymentMode}" else it.type }
        )
    }

    @Test
    fun symetiaAirComparesAntisymmetrically() {
        val comparator = LegacyServicesComparator()
        val air = service("SYMETIA_AIR")
        val fixedLine = service("FIXED_LINE")
        // compare must return exactly 1 and -1 for this pair, not merely positive and negative.
        assertEquals(1, comparator.compare(air, fixedLine))
        assertEquals(-1, comparator.compare(fixedLine, air))
        assertEquals(0, comparator.compare(air, service("SYMETIA_AIR")))
    }
}
