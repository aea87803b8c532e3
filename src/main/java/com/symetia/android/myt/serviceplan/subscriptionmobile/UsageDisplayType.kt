/*
 * Chooses how a shared-service row shows its usage, or hides it.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile

enum class UsageDisplayType {
    SHOW_USAGE_IN_PERCENTAGE, SHOW_USAGE_IN_UNITS, SHOW_USAGE_ERROR, HIDE_USAGE
}
