/*
 * Wraps a Material Snackbar whose default content is replaced by a custom inflated layout, then
 * exposes setters that style that layout. makeSnack must be called first: it creates and shows the
 * Snackbar, swaps in the custom view, and attaches a swipe-to-dismiss touch handler. Every other
 * setter looks up child views on snackView, so calling one earlier throws because the lateinit
 * field is unset. Dismissal, by swipe, close button or dismiss(), clears snack, after which
 * isShowing reports false and setDuration does nothing.
 */
package com.symetia.android.myt.views.snackbar

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.views.R
import com.symetia.android.myt.views.util.isTablet
import com.symetia.android.myt.views.util.show

/**
 * Animation lengths in milliseconds, used when showing and dismissing.
 */
const val ANIM_LONG = 500L
const val ANIM_SHORT = 300L

class MytSnackBarHelper : MytSnackBar(), ISnackBar {

    /**
     * Null before makeSnack and again after dismissSnackBar.
     */
    private var snack: Snackbar? = null
    /**
     * Briefly holds the Snackbar's own root view during setup, then the inflated custom layout.
     */
    private lateinit var snackView: View

    override fun setIndicatorColor(color: Int) {
        snackView.findViewById<View>(R.id.snackBarIndicatorColor).setBackgroundColor(color)
    }

    /**
     * Only ever reveals the icon; passing false leaves it as the layout defines it.
     */
    override fun showIcon(showIcon: Boolean) {
        if (showIcon) snackView.findViewById<ImageView>(R.id.snackBarIcon).show()
    }

    override fun setIcon(icon: Int) {
        snackView.findViewById<ImageView>(R.id.snackBarIcon).setImageResource(icon)
    }

    override fun showCloseButton(showClose: Boolean) {
        // The click listener is attached even when the button stays hidden.
        if (showClose) snackView.findViewById<ImageView>(R.id.snackBarCloseButton).show()
        snackView.findViewById<ImageView>(R.id.snackBarCloseButton)
                .setOnClickListener { dismissSnackBar() }
    }

    override fun dismiss() {
        dismissSnackBar()
    }


    override fun makeSnack(view: View, message: CharSequence, duration: SnackDuration) {
        showCustomSnack(view, message.toString(), duration)
        closeSnackBarOnSwipe()
    }

    override fun setAction(text: CharSequence, color: Int, listener: ((View) -> Unit)?) {
        snackView.findViewById<TextView>(R.id.snackBarActionButton).text = text.toString()
        snackView.findViewById<TextView>(R.id.snackBarActionButton).setTextColor(color)
        snackView.findViewById<TextView>(R.id.snackBarActionButton).show()
        listener?.let {
            snackView.findViewById<TextView>(R.id.snackBarActionButton).setOnClickListener(it)
        }
    }

    override fun setDuration(duration: SnackDuration) {
        // Has no effect before makeSnack or after dismissal, since snack is null then.
        snack?.duration = duration.length
    }

    override fun setSnackBarType(type: SnackType) {
        // Each type pairs an indicator color with a matching icon.
        when (type) {
            SnackType.INFORMAL -> {
                setIndicatorColor(ContextCompat.getColor(snackView.context, R.color.primary_color))
                setIcon(R.drawable.ic_informal)
            }
            SnackType.SUCCESS -> {
                setIndicatorColor(ContextCompat.getColor(snackView.context, R.color.success_color))
                setIcon(R.drawable.ic_success)
            }
            SnackType.ERROR -> {
                setIndicatorColor(ContextCompat.getColor(snackView.context, R.color.alert_color))
                setIcon(R.drawable.ic_alert_red)
            }
        }
    }

    private fun setUpSnackBar(): View {
        // Sets snackView to the Snackbar root, so the padding and background below apply to that
        // root, not to the custom layout.
        setSnackBarLayoutParams()
        snackView.setPadding(0, 0, 0, 0)
        snackView.setBackgroundColor(ContextCompat.getColor(snackView.context, R.color.symetia_white))
        val layout = (snack!!.view as Snackbar.SnackbarLayout)
        // Removes the default text and action views before the custom layout is added.
        layout.removeAllViews()
        snackView =
            LayoutInflater.from(snackView.context).inflate(R.layout.view_myt_snackbar, null)
        layout.addView(snackView)
        animateSnackBar()
        return snackView
    }

    private fun animateSnackBar() {
        ViewCompat.setElevation(
            snack?.view!!,
            snack?.view!!.context.resources.getDimension(R.dimen.xxx_small)
        )
        // On every later layout change the root slides back to translationY 0 over ANIM_LONG.
        snack?.view?.addOnLayoutChangeListener { updatedView, _, _, _, _, _, _, _, _ ->
            ViewCompat.animate(updatedView)
                .translationY(0f)
                .setInterpolator(
                    AnimationUtils.loadInterpolator(
                        updatedView.context,
                        android.R.interpolator.fast_out_slow_in
                    )
                )
                .setDuration(ANIM_LONG)
                .start()
        }
    }

    private fun setSnackBarLayoutParams() {
        snackView = snack!!.view
        // The cast assumes the Snackbar root sits in a FrameLayout-style parent; any other params
        // type throws here.
        val layoutParams = (snackView.layoutParams as FrameLayout.LayoutParams)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        (if (snackView.context.isTablet()) {
            val leftRightPadding =
                snackView.context.resources.getDimensionPixelSize(R.dimen.screen_padding_default)
            layoutParams.setMargins(
                leftRightPadding,
                0,
                leftRightPadding,
                snackView.context.resources.getDimensionPixelSize(R.dimen.snack_bar_bottom_margin)
            )

        } else {
            val leftRightPadding =
                snackView.context.resources.getDimensionPixelSize(R.dimen.xx_small)
            layoutParams.setMargins(
                leftRightPadding,
                0,
                leftRightPadding,
                snackView.context.resources.getDimensionPixelSize(R.dimen.snack_bar_bottom_margin)
            )
        })

        snackView.layoutParams = layoutParams
    }

    private fun showCustomSnack(
        view: View,
        message: String,
        duration: SnackDuration
    ) {
        // The text is empty because the default message view is removed; the message goes into the
        // custom layout instead.
        snack = Snackbar.make(view, "", duration.length)
        setUpSnackBar()
        snackView.findViewById<TextView>(R.id.snackBarText).text = message
        snack?.show()
    }

    private fun closeSnackBarOnSwipe() {
        // Shared by the listener's calls: set on ACTION_DOWN and read on ACTION_UP, e.g. down at
        // 10 and up at 70 gives 60, which dismisses.
        var downY = 0f
        snackView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downY = event.y
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Dismiss on a downward swipe of more than 50px
                        if (event.y - downY > 50f) dismissSnackBar()
                        return true
                    }
                }
                // Other actions such as moves go to the view's own handling, and are consumed when
                // the view is null.
                return v?.onTouchEvent(event) ?: true
            }
        })
    }

    fun dismissSnackBar() {
        // Only acts while the snackbar is on screen, so repeated calls are ignored.
        if (snack?.isShown == true) {
            snackView.addOnLayoutChangeListener { updatedView, _, _, _, _, _, _, _, _ ->
                ViewCompat.animate(updatedView)
                    .translationY(0f)
                    .setDuration(ANIM_SHORT)
                    .start()
            }
            snack?.dismiss()
            // Cleared so isShowing and setDuration see no snackbar afterwards.
            snack = null
        }
    }

    override fun isShowing(): Boolean = snack?.isShown == true

}
