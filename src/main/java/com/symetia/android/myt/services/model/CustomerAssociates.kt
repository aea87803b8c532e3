/*
 * Parcelable link from an account to a contact UUID with a role.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerAssociates(val contactUUID: String, val role: String) : Parcelable
