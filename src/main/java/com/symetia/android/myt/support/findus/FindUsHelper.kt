/*
 * Picks a pin drawable from a location's type and category, in either a map form or a small list
 * form. It also opens an external maps app with directions to given coordinates.
 */
package com.symetia.android.myt.support.findus

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.symetia.android.myt.R
import com.symetia.android.myt.services.model.GeoLocationDetail
import com.symetia.android.myt.util.Logger

object FindUsHelper {

    const val GOOGLE_MAPS_DIRECTIONS_URL = "http://maps.google.com/maps?daddr="

    const val COMMA = ","

    /**
     * A null or unknown type, or a STORE whose category is RETAIL, gets the default retail pin.
     * HOTSPOT gets the hotspot pin, and any other STORE gets the business pin.
     */
    fun getStoreIconResource(location: GeoLocationDetail, isIconsForMapView: Boolean = false): Int {
        when (location.geoLocationType) {
            null -> {
                return getDefaultIcon(isIconsForMapView)
            }
            "HOTSPOT" -> return if (isIconsForMapView) {
                R.drawable.ic_hotspot_pin
            } else {
                R.drawable.ic_hotspot_pin_small
            }
            "STORE" -> if (location.geoLocationCategory == "RETAIL") return getDefaultIcon(isIconsForMapView) else return if (isIconsForMapView) {
                R.drawable.ic_business_pin
            } else {
                R.drawable.ic_store_business_pin_small
            }
            else -> return getDefaultIcon(isIconsForMapView)
        }
    }

    private fun getDefaultIcon(isIconsForMapView: Boolean) = if (isIconsForMapView) {
        R.drawable.ic_store_pin
    } else {
        R.drawable.ic_store_retail_pin_small
    }

    fun launchGoogleMapsForDirections(context: Context, latitude: Double, longitude: Double) {
        // Builds "latitude,longitude", for example -33.86,151.2, and appends it to the directions
        // URL. If no activity can handle the view intent, the failure is only logged.
        val storeCoordinates = latitude.toString().plus(COMMA).plus(longitude.toString())
        val googleMapsURI: Uri = Uri.parse(GOOGLE_MAPS_DIRECTIONS_URL.plus(storeCoordinates))
        val mapIntent: Intent = Intent(Intent.ACTION_VIEW, googleMapsURI)
        try {
            context.startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.error("Failed to open google maps url for directions", e)
        }
    }
}
