/*
 * Carries the failed payments and the list of upcoming payments as one Parcelable value, so it can
 * be put into a Bundle.
 */
package com.symetia.android.myt.bills.subscription

import android.os.Parcelable
import com.symetia.android.myt.services.model.bills.FailedPayments
import com.symetia.android.myt.services.model.bills.UpcomingPayments
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubscriptionVO(
    val failedPayments: FailedPayments,
    var upcomingPayments: List<UpcomingPayments>
)  : Parcelable
