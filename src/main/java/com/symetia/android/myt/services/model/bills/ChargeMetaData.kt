/*
 * Carries optional extra details for one charge, nested in Charge and parcelled along with it.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only amount and the two repayment counts are non-null.
 */
@Parcelize
data class ChargeMetaData(
    val summary: String?,
    val serviceId: String?,
    val productId: String?,
    val allowance: String?,
    val amount: Double,
    val discountAmount: Double?,
    val publisherABN: String?,
    val publisherContactNumber: String?,
    val noOfRepayments: Int,
    val noOfRepaymentsSettled: Int,
    val additionalNote: String?
) : Parcelable
