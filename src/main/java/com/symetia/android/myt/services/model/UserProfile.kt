/*
 * Immutable user profile in which only contactUUID is non-null; every other field may be absent.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code, so nested CustomerAccount and HomeAddress types must be
 * parcelable too.
 */
@Parcelize
data class UserProfile(
    val contactUUID: String,
    val customerAccounts: List<CustomerAccount>?,
    val emailID: String?,
    val emailVerified: Boolean?,
    val mobilePhone: String?,
    val mobilePhoneVerified: Boolean?,
    val homeAddress: HomeAddress?,
    val homePhone: String?,
    val firstName: String?,
    val lastName: String?,
) : Parcelable
