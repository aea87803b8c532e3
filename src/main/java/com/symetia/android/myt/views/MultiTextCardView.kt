/*
 * A card layout with a title, a subtitle and its icon, an info line with an error icon, and a
 * right slot that holds either text or an icon. The constructor inflates the layout and fills each
 * part from XML attributes, hiding any part whose attribute is absent; the setters later show or
 * hide the same parts. The card is its own touch listener: a press tints the background grey and
 * animates the right icon. Moving outside the card or cancelling resets that look, and releasing
 * inside resets it and calls performClick so click listeners still fire.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.symetia.android.myt.views.util.animateLeftToRight
import com.symetia.android.myt.views.util.animateRightToLeft
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.view_multi_text_card.view.*

class MultiTextCardView : ConstraintLayout, View.OnTouchListener {

    // True while the finger has stayed inside the card since ACTION_DOWN; ACTION_UP clicks only
    // when it is true.
    private var touch = true
    // Set on ACTION_DOWN and read on ACTION_MOVE, so a press must begin with a down event before
    // moves are checked.
    private lateinit var rect: Rect

    var infoText: String
        get() = infoView.text.toString()
        set(value) {
            infoView.text = value
            // A non-empty value shows the error icon, but an empty value does not hide it again.
            if (value.isNotEmpty()) {
                iconError.show()
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_multi_text_card, this, true)

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MultiTextCardView, 0, 0).apply {

            getString(R.styleable.MultiTextCardView_cardTitle)?.let {
                cardTitle.text = it
            } ?: cardTitle.hide()

            getString(R.styleable.MultiTextCardView_cardSubtitle)?.let {
                cardSubTitle.text = it
            } ?: cardSubTitle.hide()

            getDrawable(R.styleable.MultiTextCardView_subTitleIcon)?.let {
                // The content description is applied only when an icon drawable is also given.
                getString(R.styleable.MultiTextCardView_subTitleIconContentDesc)?.let {
                    subTitleImage.contentDescription = it
                }
                subTitleImage.setImageDrawable(it)
            } ?: subTitleImage.hide()

            getString(R.styleable.MultiTextCardView_cardInfoTitle)?.let {
                // Goes through the infoText setter, so info text set in XML also shows the error
                // icon.
                infoText = it
            } ?: infoView.hide()

            getString(R.styleable.MultiTextCardView_cardRightText)?.let {
                cardRightText.text = it
            } ?: cardRightText.hide()

            if (getBoolean(R.styleable.MultiTextCardView_hideDivider, false)) {
                box_divider.hide()
            }

            getDrawable(R.styleable.MultiTextCardView_cardRightIcon)?.let { icon ->
                cardRightIcon.setImageDrawable(icon)

                // Uses primary_color when no tint attribute is given.
                val iconTinted = getColor(
                    R.styleable.MultiTextCardView_cardRightIconTint,
                    ContextCompat.getColor(context, R.color.primary_color)
                )
                cardRightIcon.setColorFilter(iconTinted)
            } ?: cardRightIcon.hide()
        }

        setOnTouchListener(this)
    }

    // Text and icon share the right slot: non-empty text shows the text and hides the icon, while
    // empty text hides the text and leaves the icon as it was.
    fun setCardTextRight(value: String) {
        if(value.isNotEmpty()) {
            cardRightText.show()
            cardRightIcon.hide()
        } else {
            cardRightText.hide()
        }
        cardRightText.text = value
    }

    fun setCardRightIcon(@DrawableRes icon: Int) {
        // A value of -1 means no icon, which hides the icon; it is still passed to
        // setImageResource.
        if(icon != -1) {
            cardRightIcon.show()
            cardRightText.hide()
        } else {
            cardRightIcon.hide()
        }
        cardRightIcon.setImageResource(icon)
    }

    fun getInfoView(): TextView {
        return infoView
    }

    fun setSubTitleText(value:String) {
        if(value.isNotEmpty()) {
            cardSubTitle.show()
        } else {
            cardSubTitle.hide()
        }
        cardSubTitle.text = value
    }

    // Always shows the image; unlike the other setters, it has no value that hides it.
    fun setSubTitleIcon(@DrawableRes icon: Int) {
        subTitleImage.show()
        subTitleImage.setImageResource(icon)
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touch = true
                // Stores the card's bounds in its parent's coordinates.
                rect = Rect(v.left, v.top, v.right, v.bottom)
                cardRightIcon.animateLeftToRight()
                this.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (touch) {
                    resetToOriginalView()
                    this.performClick()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Event coordinates are relative to the card, so adding left and top puts them in
                // the parent's frame of rect. For example, with top 200 and bottom 300, y 50 maps
                // to 250 (inside) and y -10 maps to 190 (outside).
                touch = rect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())
                if (!touch) {
                    resetToOriginalView()
                }
                return true

            }
            MotionEvent.ACTION_CANCEL -> {
                resetToOriginalView()
                this.touch = false
                return true
            }
        }
        // An ACTION_UP after the finger left the card, and any other action, end up here, so no
        // click is performed.
        return false
    }

    private fun resetToOriginalView() {
        cardRightIcon.animateRightToLeft()
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.symetia_white))
    }
}
