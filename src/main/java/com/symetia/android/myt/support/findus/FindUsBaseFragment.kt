package com.symetia.android.myt.support.findus

/**
 * The fastest interval is half the refresh interval (15000 vs 30000).
 */
const val CURRENT_LOCATION_FASTEST_INTERVAL = 15000L

const val CURRENT_LOCATION_REFRESH_INTERVAL = 30000L

const val MIN_DISTANCE = 800
