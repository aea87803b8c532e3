package com.symetia.android.myt.support.findus

import android.location.Location
import com.symetia.android.myt.services.model.GeoLocationDetail
import java.util.Comparator

class DistanceComparator(private val myLocation: Location?) :
    Comparator<GeoLocationDetail> {

    override fun compare(lhs: GeoLocationDetail, rhs: GeoLocationDetail): Int {
        // Distances are compared directly, so values less than one unit apart still order correctly
        // (3.2 sorts before 3.7).
        return lhs.getDistance(myLocation).compareTo(rhs.getDistance(myLocation))
    }
}
