/*
 * Lets a pager clear fragment data and decide on back-button display and handling.
 */
package com.symetia.android.myt.bills

interface PagerFragmentDataListener {
    fun clearData()
    fun showBackButton() : Boolean
    fun handleBackPress(isFromCloseClick: Boolean = false) : Boolean
}
