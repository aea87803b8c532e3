/*
 * Parcelable billing address in which only city and postcode may be null; the three address lines
 * and state are required.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LegalBillingAddress(val addressline1: String, val addressline2: String, val addressline3: String,
                               val city: String?, val state: String, val postcode: String?) : Parcelable
