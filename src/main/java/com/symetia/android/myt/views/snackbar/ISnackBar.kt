/*
 * Declares the operations a snackbar implementation offers: creating it over a view with a message
 * and duration, then setting its indicator, icon, action and close button.
 */
package com.symetia.android.myt.views.snackbar

import android.view.View

interface ISnackBar {

    fun setIndicatorColor(color: Int)

    fun showIcon(showIcon: Boolean = true)

    fun setIcon(icon: Int)

    fun makeSnack(view: View, message: CharSequence, duration: SnackDuration)

    fun setAction(text: CharSequence, color: Int, listener: ((View) -> Unit)?)

    fun setDuration(duration: SnackDuration)

    fun setSnackBarType(type: SnackType)

    fun showCloseButton(showClose: Boolean = false)

}
