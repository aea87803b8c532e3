/*
 * Bundles a banner action with its panel as one Parcelable value, passed as a unit.
 */
package com.symetia.android.myt.offers

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContextualPanel(val action: BannerAction, val panel: BannerPanel) : Parcelable
