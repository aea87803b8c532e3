/*
 * Parcelable milestone record with type and status strings; its date, shipment and appointment may
 * each be null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class Milestone(
    val name: String,
    val type: String,
    val milestoneStatus: String,
    val milestoneDate: Date?,
    val shipment: Shipment?,
    val appointment: Appointment?
) : Parcelable
