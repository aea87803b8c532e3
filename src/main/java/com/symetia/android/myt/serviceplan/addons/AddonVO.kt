/*
 * Carries everything AddOnFragment needs to draw one add-on, with the Int fields holding Android
 * resource ids. Parcelize makes it Parcelable, so getAddonData can pass it in a Bundle.
 */
package com.symetia.android.myt.serviceplan.addons

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddonVO(val layoutId: Int,
                   val icon: Int,
                   val title: String,
                   val enableActionButton: Boolean,
                   val addonMessage: Int,
                   val actionButtonText: Int,
                   val url: String,
                   val subscriptionName: String,
                   val isActive: Boolean,
                   val availableAddOnMessage: Int = 0,
                   val animation: Int
) : Parcelable
