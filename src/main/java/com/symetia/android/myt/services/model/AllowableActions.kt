/*
 * Wraps a single non-null available action as a parcelable value.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllowableActions(val action: AvailableActions) : Parcelable
