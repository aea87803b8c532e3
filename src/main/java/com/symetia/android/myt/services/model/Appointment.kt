/*
 * Immutable appointment record holding scheduling flags, status text, time range, address and
 * contacts, made Parcelable by the Parcelize plugin.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Every property is non-null, so each one must be supplied, including both dates and the contact
 * list.
 */
@Parcelize
data class Appointment(
    val nbnFlag: Boolean,
    val appointmentId: String,
    val reschedulable: Boolean,
    val rescheduleRequired: Boolean,
    val date: Date,
    val status: String,
    val type: String,
    val description: String,
    val customerRequired: Boolean,
    val medicalPriority: Boolean,
    val startDate: Date,
    val endDate: Date,
    val notes: String,
    val address: String,
    val contacts: List<Contacts>,
    val product: String
) : Parcelable
