/*
 * Parcelable bundle of a list of Account entries with one Individual.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LoyaltyDetails(val accounts: List<Account>,
                          val individual: Individual) : Parcelable
