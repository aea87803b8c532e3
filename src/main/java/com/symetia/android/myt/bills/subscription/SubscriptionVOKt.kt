/*
 * Wraps a SubscriptionVO in a new Bundle under the FragmentUtil.PARAM_DATA key, and the returned
 * Bundle is never null.
 */
@file:JvmName("SubscriptionVOKt")

package com.symetia.android.myt.bills.subscription

import android.os.Bundle
import com.symetia.android.myt.util.FragmentUtil

fun getSubscriptionVOData(subscriptionVO: SubscriptionVO): Bundle? {
    return Bundle().apply {
        putParcelable(FragmentUtil.PARAM_DATA, subscriptionVO)
    }
}
