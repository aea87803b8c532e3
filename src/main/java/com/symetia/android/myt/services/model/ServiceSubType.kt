/*
 * String constants for service subtypes; each value matches its constant name exactly.
 */
package com.symetia.android.myt.services.model

object ServiceSubType {
    const val PREPAID = "PREPAID"
    const val POSTPAID = "POSTPAID"
    const val SUBSCRIPTION = "SUBSCRIPTION"
}
