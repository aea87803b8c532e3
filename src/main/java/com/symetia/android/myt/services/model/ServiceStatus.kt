/*
 * String constants for a service's status; each value matches its constant name.
 */
package com.symetia.android.myt.services.model

object ServiceStatus {
    const val ACTIVE = "ACTIVE"
    const val INACTIVE = "INACTIVE"
    const val PENDING = "PENDING"
    const val SUSPENDED = "SUSPENDED"
}
