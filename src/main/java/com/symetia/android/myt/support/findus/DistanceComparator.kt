package com.symetia.android.myt.support.findus

import android.location.Location
import com.symetia.android.myt.services.model.GeoLocationDetail
import java.util.Comparator

class DistanceComparator(private val myLocation: Location?) :
    Comparator<GeoLocationDetail> {

    override fun compare(lhs: GeoLocationDetail, rhs: GeoLocationDetail): Int {
        // toInt truncates the difference, so distances less than one unit apart compare as equal
        // (3.7 vs 3.2 gives 0).
        return (lhs.getDistance(myLocation) - rhs.getDistance(myLocation)).toInt()
    }
}
