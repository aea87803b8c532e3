/*
 * Builds request URLs from templates and reports whether the device is online over Wi-Fi or
 * cellular. updateUrlWithMap fills "{key}" placeholders and turns any leftover entries into a
 * query string. The public connectivity checks all route through the private isConnected. It
 * combines the active network's transport type from getConnectionType with its connected flag from
 * getConnectedState, and turns any exception into false.
 */
package com.symetia.android.myt.services.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import net.openid.appauth.internal.Logger

object NetworkUtil {
    /**
     * Each map entry either replaces its placeholder or becomes a query pair, and query pairs
     * follow HashMap iteration order. Example: "u/{id}" with {id=7, page=2} gives "u/7?page=2".
     */
    fun updateUrlWithMap(url: String, map: HashMap<String, String>): String {
        var finalUrl = url
        var query = ""
        for ((key, value) in map) {
            if (finalUrl.contains("{$key}")) {
                finalUrl = finalUrl.replace("{$key}", value, true)
            } else {
                query += "$key=$value&"
            }
        }
        // Drops the trailing "&" and prefixes "?"; when no entries are left over, the URL gets no
        // "?" at all.
        if (query.isNotEmpty() && query.endsWith("&")) {
            query = "?${query.substring(0, query.length - 1)}"
        }
        return "$finalUrl$query"
    }

    /**
     * Transports other than Wi-Fi and cellular, such as Ethernet, map to NONE and so report false.
     */
    fun isConnected(app: Context): Boolean {
        return isConnectedToWifi(app) || isConnectedToMobile(app)
    }

    fun isConnectedToMobile(app: Context): Boolean = isConnected(app, ConnectionType.MOBILE)

    fun isConnectedToWifi(app: Context): Boolean = isConnected(app, ConnectionType.WIFI)

    private fun isConnected(app: Context, type: ConnectionType): Boolean {
        return try {
            val connectionType = getConnectionType(app)
            val connectedState = getConnectedState(app)
            // Both the type match and the connected flag must hold; an exception from either
            // lookup is logged and reported as not connected.
            connectionType == type && connectedState
        } catch (e: Exception) {
            Logger.error(e.toString())
            false
        }
    }

    private fun getConnectionType(app: Context): ConnectionType {
        var result = ConnectionType.NONE
        val connManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connManager?.run {
                getNetworkCapabilities(activeNetwork)
            }
            if (networkCapabilities != null) {
                // Wi-Fi is checked first, so a network that has both transports counts as WIFI.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    result = ConnectionType.WIFI
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    result = ConnectionType.MOBILE
                }
            }
        } else {
            val networkInfo = connManager?.run {
                getActiveNetworkInfo()
            }
            if (networkInfo != null) {
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    result = ConnectionType.WIFI
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    result = ConnectionType.MOBILE
                }
            }
        }
        return result
    }

    enum class ConnectionType {
        NONE,
        MOBILE,
        WIFI
    }

    private fun getConnectedState(app: Context): Boolean {
        val connManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connManager.activeNetworkInfo.isConnected
    }
}
