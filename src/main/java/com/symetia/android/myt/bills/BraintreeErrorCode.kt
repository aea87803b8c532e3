/*
 * Groups five integer payment error codes as compile-time constants on the companion object.
 */
package com.symetia.android.myt.bills

class BraintreeErrorCode {

    companion object {
        const val USE_ANOTHER_PAYMENT_METHOD = 3001
        const val GENERIC_ERROR = 3002
        const val GENERIC_TECHNICAL_ERROR = 3003
        const val INSUFFICIENT_FUNDS = 3004
        const val INVALID_CARD = 3005
    }
}
