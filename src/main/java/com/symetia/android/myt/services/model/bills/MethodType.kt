/*
 * String constants naming card payment method types.
 */
package com.symetia.android.myt.services.model.bills

object MethodType {
    /**
     * The string value has an underscore that the constant's name lacks.
     */
    const val MASTERCARD = "MASTER_CARD"
    const val VISA = "VISA"
    const val AMEX = "AMEX"
}
