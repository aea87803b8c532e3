/*
 * Parcelable holder for a merchant's name and ABN, both non-null Strings.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantDetails(val merchantName: String, val ABN: String) : Parcelable
