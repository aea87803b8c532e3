/*
 * Parcelable mailbox record: an id plus a flag marking the primary mailbox.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MailBox(val id: String,
                   val isPrimary: Boolean) : Parcelable
