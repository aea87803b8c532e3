/*
 * Pairs apptTypeInd with an appointmentType string, both made parcelable by @Parcelize.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoreApptType(val apptTypeInd: String, val appointmentType: String) : Parcelable
