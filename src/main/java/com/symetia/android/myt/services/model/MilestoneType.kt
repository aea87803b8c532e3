/*
 * Milestone kinds as String constants whose values equal their names; CANCELLED also appears in
 * MilestoneStatus.
 */
package com.symetia.android.myt.services.model

object MilestoneType {
    const val CREATED: String = "CREATED"
    const val SHIPMENT: String = "SHIPMENT"
    const val APPOINTMENT: String = "APPOINTMENT"
    const val CANCELLED: String = "CANCELLED"
    const val COMPLETED: String = "COMPLETED"
}
