/*
 * Groups three payment mode string constants as plain strings rather than an enum.
 */
package com.symetia.android.myt.services.model

object PaymentMode {
    const val PREPAID = "PREPAID"
    const val POSTPAID = "POSTPAID"
    const val SUBSCRIPTION = "SUBSCRIPTION"
}
