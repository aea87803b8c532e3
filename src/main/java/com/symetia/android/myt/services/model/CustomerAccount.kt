/*
 * Parcelable account with two identifiers and a list of associates, each parcelled as
 * CustomerAssociates.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerAccount(
    val accountUUID: String,
    val customerAccountId: String,
    val individualCustomerAssociates: List<CustomerAssociates>
) : Parcelable
