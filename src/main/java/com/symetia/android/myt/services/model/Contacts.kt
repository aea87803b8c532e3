/*
 * Parcelable value holding a contact's name, phone number and role.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Contacts(val name: String, val phoneNumber: String, val role: String) : Parcelable
