/*
 * Pairs a CardType value with a payload of any type.
 */
package com.symetia.android.myt.serviceplan

/**
 * The payload is Any, so readers must cast data before use.
 */
data class DashboardCardVO(
    val type: CardType,
    val data: Any
)
