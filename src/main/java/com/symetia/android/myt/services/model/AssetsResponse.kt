/*
 * Parcelable pairing of an asset reference ID with its allowable actions.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The action list is a MutableList, so holders can change it in place.
 */
@Parcelize
data class AssetsResponse(
    val assetReferenceId: String,
    val allowableActions: MutableList<AllowableActions>
) : Parcelable
