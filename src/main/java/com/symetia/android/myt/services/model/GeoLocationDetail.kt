/*
 * Describes a place and formats its distance from the user for display. getDistanceString calls
 * getDistance, which measures from the given Location with Location.distanceBetween, or, with no
 * location, multiplies the stored distance by 1000. convertDistance then shows metres or
 * kilometres.
 */
package com.symetia.android.myt.services.model

import android.location.Location
import android.os.Parcelable
import java.text.DecimalFormat
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GeoLocationDetail(
    val name: String,
    val address: AddressGeoLocation,
    val phone: String,
    val operatingHoursList: List<OperatingHours>?,
    val geoLocation: GeoLocation,
    val distance: Double,
    val geoLocationType: String,
    val geoLocationCategory: String,
    val geoLocationSubCategory: String,
    val hasHotspot: Boolean
) : Parcelable {

    fun getDistanceString(myLocation: Location): String {
        val distance = getDistance(myLocation)
        return convertDistance(distance)
    }

    // Distance in metres: measured from the given location, else the stored distance (km) converted
    fun getDistance(myLocation: Location?) =
        myLocation?.run {
            calculateDistance(latitude, longitude).toDouble()
        } ?: kotlin.run {
            distance * 1000
        }

    private fun calculateDistance(
        currentLatitude: Double,
        currentLongitude: Double
    ): Float {
        // distanceBetween writes the distance in metres into slot 0 of this one-element array.
        val storeDistance = FloatArray(1)
        Location.distanceBetween(
            geoLocation.latitude,
            geoLocation.longitude,
            currentLatitude,
            currentLongitude,
            storeDistance
        )
        return storeDistance[0]
    }

    private fun convertDistance(resultDistance: Double): String {
        return when {
            // Below 1000 the value is truncated to whole metres, so 999.7 shows as 999m.
            resultDistance < 1000 -> "${resultDistance.toInt()}m"
            else -> {
                val finalD = resultDistance / 1000
                // Shows up to two decimals and drops trailing zeros, so 1500 gives 1.5km and 2000
                // gives 2km. The separator follows the default locale.
                DecimalFormat("#.##").format(
                    finalD
                ) + "km"
            }
        }
    }
}
