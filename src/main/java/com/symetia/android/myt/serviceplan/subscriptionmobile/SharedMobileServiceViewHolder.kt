package com.symetia.android.myt.serviceplan.subscriptionmobile

/**
 * Upper limit on shared services in the expanded view.
 */
const val MAX_SHARED_SERVICES_EXPAND_VIEW = 3
