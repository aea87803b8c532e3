/*
 * Two null-safe extension overloads on ProgressWrapperView that pass the error screen's texts,
 * listeners and animation on to showError. Both pack the button label and click listener into a
 * ButtonInfo, and neither does anything when the receiver is null. The first also makes the view
 * visible and passes a button id. The second takes an optional icon drawable, defaults the
 * animation to 0 rather than null and leaves visibility unchanged.
 */
package com.symetia.android.myt.util

import android.graphics.drawable.Drawable
import android.view.View
import com.symetia.android.myt.views.ProgressWrapperView

fun ProgressWrapperView?.showErrorScreen(
    errorTitle: String,
    errorPrimaryMessage: String,
    errorSecondaryMessage: String? = null,
    errorTertiaryMessage: String? = null,
    buttonLabel: String? = null,
    clickListener: View.OnClickListener? = null,
    secondaryMessageClickListener: View.OnClickListener? = null,
    tertiaryTextClickListener: View.OnClickListener? = null,
    errorImageContentDescription: String? = null,
    errorAnimationFile: Int? = null,
    buttonId: Int = -1
) {

    // Only this overload makes the view visible before it shows the error.
    this?.visibility = View.VISIBLE
    this?.showError(
        errorTitle,
        errorPrimaryMessage,
        errorSecondaryMessage,
        errorTertiaryMessage,
        secondaryMessageClickListener,
        tertiaryTextClickListener,
        errorImageContentDescription,
        errorAnimationFile,
        ProgressWrapperView.ButtonInfo(buttonLabel, clickListener, buttonId)
    )
}


/**
 * The leading drawable parameter lets positional calls that start with a String resolve to the
 * first overload instead.
 */
fun ProgressWrapperView?.showErrorScreen(
    errorIconDrawable: Drawable? = null,
    errorTitle: String,
    errorMessage: String,
    errorSecondaryMessage: String? = null,
    errorTertiaryMessage: String? = null,
    buttonLabel: String? = null,
    clickListener: View.OnClickListener? = null,
    secondaryTextClickListener: View.OnClickListener? = null,
    tertiaryTextClickListener: View.OnClickListener? = null,
    errorImageContentDescription: String? = null,
    errorAnimationFile: Int? = 0
) {

    this?.showError(
        errorIconDrawable,
        errorTitle,
        errorMessage,
        errorSecondaryMessage,
        errorTertiaryMessage,
        secondaryTextClickListener,
        tertiaryTextClickListener,
        errorImageContentDescription,
        errorAnimationFile,
        ProgressWrapperView.ButtonInfo(buttonLabel, clickListener)
    )
}
