/*
 * Helpers for showing and hiding views, styling text, building alert dialogs, managing the soft
 * keyboard, running slide animations and showing snackbars. setVisibility and setTextOrHide reuse
 * show and hide, so hiding always means GONE. Inside the showAlertDialog lambda, positiveButton
 * and negativeButton add buttons to the builder; the dialog is shown before its buttons are
 * recolored. The dialog and snackbar helpers force the fragment's context (and for snackbars its
 * view) non-null, so they must run while the fragment is attached and has a view.
 */
package com.symetia.android.myt.views.util

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.symetia.android.myt.views.R
import com.symetia.android.myt.views.snackbar.MytSnackBar
import com.symetia.android.myt.views.snackbar.SnackDuration
import com.symetia.android.myt.views.snackbar.SnackType

/**
 * isTablet compares this against screenWidthDp, so a width of 640 dp or more counts as a tablet.
 */
const val TABLET_SCREEN_WIDTH = 640

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * False maps to GONE rather than INVISIBLE, so the view gives up its layout space.
 */
fun View.setVisibility(isVisible: Boolean) {
    if (isVisible)
        show()
    else
        hide()
}	

/**
 * The result is not rounded; for example, 16 dp at density 2.0 gives 32.0 px.
 */
fun View.dp2px(valueInDp: Int): Float {
    val metrics = resources.displayMetrics
    return valueInDp * metrics.density
}

fun TextView.setTextOrHide(text: CharSequence?) {
    // Null, empty and whitespace-only text all hide the view and leave its previous text
    // unchanged.
    if (text?.isNotBlank() == true) {
        this.text = text
        show()
    } else
        hide()
}

/**
 * Only alpha is scaled; for example, an opaque color (255) with the default 0.06 gives round(15.3)
 * = 15, and RGB is kept.
 */
fun Int.getColorWithAlpha(alpha: Float = 0.06f): Int {
    return Color.argb(
        Math.round(Color.alpha(this) * alpha),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}

fun String.setBold(substring: String): SpannableString {
    val spannable = SpannableString(this)
    // Only the first occurrence is bolded; if there is no match, the plain spannable is returned.
    if (contains(substring)) {
        val startIndex = indexOf(substring)
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndex,
            startIndex + substring.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

fun Fragment.showAlertDialog(
    positiveButtonColor: Int = R.color.primary_color,
    negativeButtonColor: Int = R.color.warning,
    dialogBuilder: AlertDialog.Builder.() -> Unit
) {
    // The caller's lambda runs on the builder here, which is where positiveButton and
    // negativeButton are usually called.
    val builder = AlertDialog.Builder(context!!)
        .apply(dialogBuilder)
    val alertDialog = builder.create()
    // show must come before getButton so the buttons being recolored belong to the shown dialog.
    alertDialog.show()
    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        .setTextColor(ContextCompat.getColor(context!!, negativeButtonColor))
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(context!!, positiveButtonColor))
}

fun AlertDialog.Builder.positiveButton(
    text: String = context.getString(R.string.alert_positive),
    handleClick: (Int) -> Unit = {}
) {
    // The DialogInterface argument is dropped, so handleClick receives only the button id.
    this.setPositiveButton(text) { _, which -> handleClick(which) }
}

fun AlertDialog.Builder.negativeButton(
    text: String = context.getString(R.string.alert_negative),
    handleClick: (Int) -> Unit = {}
) {
    this.setNegativeButton(text) { _, which -> handleClick(which) }
}

fun Fragment.hideKeyboard() {
    context?.let {
        val inputMethodManager =
            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the fragment's root view; flag 0 hides the keyboard however it was
        // opened.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}

fun Fragment.showKeyboard() {
    val imm: InputMethodManager =
        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
    // toggleSoftInput switches the keyboard's state, so a keyboard that is already open may be
    // closed instead.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun TextView.setImageSpan(@DrawableRes imageDrawable: Int, startIndex: Int, endIndex: Int) {
    // Building from the current text keeps its existing spans; the indices must fall within that
    // text, with end exclusive.
    val spannableBuilder = SpannableStringBuilder(text)
    spannableBuilder.setSpan(
        CenteredImageSpan(context, imageDrawable, 1),
        startIndex,
        endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableBuilder
}

fun View.hideKeyboard() {
    context?.let {
        val inputMethodManager =
            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

 /**
  * color is a resource id; SRC_IN tints every non-null relative compound drawable with it.
  */
 fun TextView.setDrawableColor(color: Int) {
    val drawables = compoundDrawablesRelative
    for (drawable in drawables) {
        drawable?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(
                context,
                color
            ), PorterDuff.Mode.SRC_IN
        )
    }
}

fun Context.isTablet(): Boolean {
    return resources.configuration.screenWidthDp >= TABLET_SCREEN_WIDTH
}

fun View.animateLeftToRight() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.translate_right)
    animateView(animation)
}

fun View.animateRightToLeft() {
    val animation = AnimationUtils.loadAnimation(context, R.anim.translate_left)
    animateView(animation)
}

private fun View.animateView(animation: Animation) {
    // A fixed 500 ms replaces whatever duration the animation resource defines.
    animation.duration = 500L
    startAnimation(animation)
}

fun Fragment.snackBarSuccess(
    message: String,
    duration: SnackDuration = SnackDuration.LENGTH_SHORT
) {
    // Calling this before the fragment's view exists or after it is destroyed throws, because of
    // the forced non-null values.
    MytSnackBar.Builder(context!!, view!!)
        .setDuration(duration)
        .setSnackBarType(SnackType.SUCCESS)
        .setText(message)
        .build()
}

fun Fragment.snackBarError(
    message: String,
    duration: SnackDuration = SnackDuration.LENGTH_SHORT
) {
    // Same as snackBarSuccess apart from the ERROR type.
    MytSnackBar.Builder(context!!, view!!)
        .setDuration(duration)
        .setSnackBarType(SnackType.ERROR)
        .setText(message)
        .build()
}
