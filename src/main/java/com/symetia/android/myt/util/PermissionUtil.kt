/*
 * Wraps Android runtime permission checks and requests for fine location, calendar and phone
 * calls, from an Activity or a Fragment. Checks compare ContextCompat.checkSelfPermission with
 * PERMISSION_GRANTED. Each request sends one of the request-code constants, so the caller's
 * onRequestPermissionsResult must match on that code to handle the user's answer. The should-ask
 * methods return the platform's rationale flag as it is.
 */
package com.symetia.android.myt.util

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtil {

    /**
     * Request codes sent with each request and handed back in onRequestPermissionsResult; the
     * three values must stay distinct so results can be told apart.
     */
    const val LOCATION_PERMISSION = 1
    const val CALENDAR_PERMISSION = 2
    const val PHONE_CALL_PERMISSION = 3

    @TargetApi(23)
    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    @TargetApi(23)
    fun requestLocationPermission(activity: Activity) {
        activity.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION
        )
    }

    @TargetApi(23)
    fun requestLocationPermissionIfNotDenied(activity: Activity) {
        // The rationale flag is false both before the first request and after the user chose not
        // to be asked again; in the latter case the system denies at once without a dialog.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            requestLocationPermission(activity)
        }
    }

    @TargetApi(23)
    fun shouldAskForLocationPermission(activity: Activity): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    @TargetApi(23)
    fun requestLocationPermission(fragment: Fragment) {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            LOCATION_PERMISSION
        )
    }

    @TargetApi(23)
    fun shouldAskForLocationPermission(fragment: Fragment): Boolean {
        return fragment.shouldShowRequestPermissionRationale(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    fun requestCalendarPermission(fragment: Fragment) {
        // Both calendar permissions go under one code, so the result arrays hold two entries,
        // write first, then read.
        fragment.requestPermissions(
            arrayOf(
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
            ),
            CALENDAR_PERMISSION
        )
    }

    fun hasCalendarWritePermission(context: Context): Boolean {
        // Checks only WRITE_CALENDAR, so a grant of read alone returns false.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun shouldAskForCalendarWritePermission(fragment: Fragment): Boolean {
        return fragment.shouldShowRequestPermissionRationale(
            Manifest.permission.WRITE_CALENDAR
        )
    }

    @TargetApi(23)
    fun requestPhoneCallPermission(fragment: Fragment) {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.CALL_PHONE),
            PHONE_CALL_PERMISSION
        )
    }

    @TargetApi(23)
    fun hasPhoneCallPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED
    }
}
