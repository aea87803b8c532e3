/*
 * Milestone state names are kept as plain String constants, and each value matches its own name.
 */
package com.symetia.android.myt.services.model

object MilestoneStatus {
    const val PENDING: String = "PENDING"
    const val IN_PROGRESS: String = "IN_PROGRESS"
    const val COMPLETE: String = "COMPLETE"
    const val ERROR: String = "ERROR"
    const val WARNING: String = "WARNING"
    const val CANCELLED: String = "CANCELLED"
}
