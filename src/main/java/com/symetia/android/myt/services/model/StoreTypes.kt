/*
 * Groups four compile-time string constants for store types, including a separate "ALL" value.
 */
package com.symetia.android.myt.services.model

object StoreTypes {
    const val STORE_TYPE_ALL = "ALL"
    const val STORE_TYPE_RETAIL = "RETAIL"
    const val STORE_TYPE_BUSINESS = "BUSINESS_CENTRE"
    const val STORE_TYPE_HOTSPOT = "HOTSPOT"
}
