/*
 * Ranks services by type for sorting. The order is postpaid mobile, prepaid mobile, internet,
 * wireless broadband, home phone, smart home and then Foxtel. Each pair of flags is checked in
 * turn, and the first flag held by only one of the two services decides the result. Services
 * holding none of these flags land between Foxtel and Symetia Air.
 */
package com.symetia.android.myt.serviceplan

import com.symetia.android.myt.services.model.Service

import java.util.Comparator

class LegacyServicesComparator : Comparator<Service> {

    override fun compare(o1: Service, o2: Service): Int {
        // Example: comparing a prepaid service with an internet service passes the postpaid pair
        // and returns -1 at the prepaid pair.
        if (o1.isPostpaidMobile() && !o2.isPostpaidMobile()) return -1
        if (o2.isPostpaidMobile() && !o1.isPostpaidMobile()) return 1
        if (o1.isPrepaidMobile() && !o2.isPrepaidMobile()) return -1
        if (o2.isPrepaidMobile() && !o1.isPrepaidMobile()) return 1
        if (o1.isInternet() && !o2.isInternet()) return -1
        if (o2.isInternet() && !o1.isInternet()) return 1
        if (o1.isWirelessBroadband() && !o2.isWirelessBroadband()) return -1
        if (o2.isWirelessBroadband() && !o1.isWirelessBroadband()) return 1
        if (o1.isHomePhone() && !o2.isHomePhone()) return -1
        if (o2.isHomePhone() && !o1.isHomePhone()) return 1
        if (o1.isSmartHome() && !o2.isSmartHome()) return -1
        if (o2.isSmartHome() && !o1.isSmartHome()) return 1
        if (o1.isFoxtel() && !o2.isFoxtel()) return -1
        if (o2.isFoxtel() && !o1.isFoxtel()) return 1
        // Symetia Air goes last; two services that hold none of those flags compare equal.
        if (o1.isSymetiaAir() && !o2.isSymetiaAir()) return 1
        if (o2.isSymetiaAir() && !o1.isSymetiaAir()) return -1
        return 0
    }
}
