/*
 * Groups services under one pool id; groupSuspended defaults to false when omitted.
 */
package com.symetia.android.myt.services.model

data class DataPoolVO(
    val id: String,
    val services: List<Service>,
    val groupSuspended: Boolean = false
)
