/*
 * Base for subscription dialog pages: shows the back button, clears nothing, never consumes back
 * presses.
 */
package com.symetia.android.myt.bills

import com.symetia.android.myt.main.BaseFragment

abstract class SubscriptionDialogBaseFragment : BaseFragment(), PagerFragmentDataListener {
    override fun showBackButton() = true

    override fun clearData() = Unit

    override fun handleBackPress(isFromCloseClick: Boolean): Boolean = false
}
