package com.symetia.android.myt.services.model.bills

/**
 * The payment-methods endpoint lists the same method shape as the one on receipts and payments.
 */
typealias PaymentMethods = PaymentMethod
