/*
 * Service counts per type for a single billing account.
 */
package com.symetia.android.myt.bills.billdetails

data class BillingServices(
    var billingAccountId: Long,
    var mobileCount: Int = 0,
    var internetCount: Int = 0,
    var voiceCount: Int = 0
)
