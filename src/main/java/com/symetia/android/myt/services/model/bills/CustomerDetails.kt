/*
 * Holds a customer's names, legal billing address, email and contact number as a Parcelable value
 * that can travel in Android bundles and intents.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerDetails(
        val fullName: String,
        val firstName: String,
        val lastName: String,
        val legalBillingAddress: LegalBillingAddress,
        val emailAddress: String,
        val contactNumber: String
) : Parcelable
