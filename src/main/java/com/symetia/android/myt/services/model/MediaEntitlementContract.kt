/*
 * Holds an entitlement contract's remaining day count with its start and end dates.
 */
package com.symetia.android.myt.services.model

import java.util.Date

data class MediaEntitlementContract(
    val daysRemaining: Int,
    val startDate: Date,
    val endDate: Date
)
