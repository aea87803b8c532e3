package com.symetia.android.myt.serviceplan.subscriptionmobile

/**
 * A fraction of usage, so 0.85 means 85 percent used.
 */
const val USAGE_THRESHOLD_GET_MORE_DATA = 0.85f
