/*
 * Analytics value strings describing payment and subscription outcomes.
 */
package com.symetia.android.myt.omniture

object OmnitureValue {
    const val NO_UPCOMING_PAYMENT = "No upcoming payments"

    const val FAILED_PAYMENT_PARTIAL =
        "Partial failed payment information returned"
    const val PAYMENT_FAILED = "Payment Failed"

    /**
     * Progressive payment-history loading reports either this plain error value or the
     * end-of-history value below.
     */
    const val PAYMENT_HISTORY_PROGRESSIVE_LOAD_EVENT_VALUE = "error"
    const val PAYMENT_HISTORY_PROGRESSIVE_LOAD_END_HISTORY_VALUE =
        "end of past payments"
    const val ERROR_LOADING_SUBSCRIPTIONS = "Error loading subscriptions"
}
