/*
 * Pairs an order number with its plan; equality compares both fields.
 */
package com.symetia.android.myt.serviceplan

data class NbnOrder(val orderNumber: String, val plan: String)
