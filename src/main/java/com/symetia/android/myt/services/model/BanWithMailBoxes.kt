/*
 * Parcelable grouping of a name and numeric ban with its MailBox list.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BanWithMailBoxes(
    val name: String,
    val ban: Long,
    val mailBoxes: List<MailBox>
) : Parcelable
