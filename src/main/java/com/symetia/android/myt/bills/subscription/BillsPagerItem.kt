/*
 * Carries Parcelable settings for one bills pager item. @Parcelize generates the parcel code, and
 * the defaults set positionToLoad and updateListDynamic to -1 and load to true.
 */
package com.symetia.android.myt.bills.subscription

import android.os.Bundle
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BillsPagerItem(
        val positionToLoad: Int = -1,
        var bundle: Bundle? = Bundle.EMPTY,
        var load: Boolean = true,
        var loadByPosition: Boolean = false,
        var handleBack: Boolean = false,
        var showBackButton: Boolean = false,
        var updateListDynamic: Int = -1,
        var dismissDialog: Boolean = false
) : Parcelable
