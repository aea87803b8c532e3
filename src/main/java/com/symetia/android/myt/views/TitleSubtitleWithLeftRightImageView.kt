/*
 * A full-width row that inflates its layout, then reads styled attributes to set the background,
 * the text colors and sizes, a bold title, the texts, an optional left image, an optional sized
 * right image and an optional separator. Public setters and getters change these parts later, and
 * hasLeftIcon and hasRightIcon report whether each image is visible. When the row is clickable,
 * onTouchEvent gives press feedback: a grey background and a right-image animation on down, undone
 * when the finger moves out, on cancel, or on up. The fields rect, touch and originalBgColor carry
 * state between touch events, and performClick fires only on an up that stayed inside the row.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.symetia.android.myt.views.util.animateLeftToRight
import com.symetia.android.myt.views.util.animateRightToLeft
import com.symetia.android.myt.views.util.setVisibility
import com.symetia.android.myt.views.util.ViewUtils
import kotlinx.android.synthetic.main.view_title_subtitle_left_right_image.view.*

class TitleSubtitleWithLeftRightImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.titleSubtitleWithLeftRightImageView,
    layoutResourceId: Int = R.layout.view_title_subtitle_left_right_image
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    // Bounds of this view in parent coordinates, set only on ACTION_DOWN; since it is lateinit,
    // ACTION_MOVE depends on a down having come first.
    private lateinit var rect: Rect
    // Whether the current gesture is still inside rect; ACTION_UP uses it to decide if the click
    // fires.
    private var touch = true
    // Background color resolved from attributes, kept so setOriginalTextColor can restore it after
    // the grey press color.
    private var originalBgColor = 0

    init {
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)
        // Forces match-parent width and wrap-content height when the view is built.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Passing defStyleAttr lets a theme-level style supply defaults; the array must be
        // recycled, which the finally block does even if reading throws.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleSubtitleWithLeftRightImageView, defStyleAttr, 0)
        try {
            val bgColor = typedArray.getColor(R.styleable.TitleSubtitleWithLeftRightImageView_bgColor, ContextCompat.getColor(context, R.color.symetia_white))
            val titleTextColor = typedArray.getColor(R.styleable.TitleSubtitleWithLeftRightImageView_titleTextColor, ContextCompat.getColor(context, R.color.text_dark))
            val subTitleTextColor = typedArray.getColor(R.styleable.TitleSubtitleWithLeftRightImageView_subtitleTextColor, ContextCompat.getColor(context, R.color.text_dark))
            val separatorVisible = typedArray.getBoolean(R.styleable.TitleSubtitleWithLeftRightImageView_separator, false)

            separator.setVisibility(separatorVisible)
            setBackgroundColor(bgColor)
            originalBgColor = bgColor

            title.setTextColor(titleTextColor)
            subtitle.setTextColor(subTitleTextColor)

            // Getting the font sizes for the title and subtitle texts
            val titleTextSizePx = typedArray.getDimensionPixelSize(R.styleable.TitleSubtitleWithLeftRightImageView_titleTextSize, -1).toFloat()
            val subTitleTextSizePx = typedArray.getDimensionPixelSize(R.styleable.TitleSubtitleWithLeftRightImageView_subtitleTextSize, -1).toFloat()

            // The -1 default marks an unset size, so only a positive value replaces the layout's
            // size. For example, 14sp on a 3x density screen resolves to 42, applied as raw
            // pixels.
            if (titleTextSizePx > 0) {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx)
            }

            if (subTitleTextSizePx > 0) {
                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSizePx)
            }

            // Adding bold typeface for titles that need it, default is not bold.
            val titleBold = typedArray.getBoolean(R.styleable.TitleSubtitleWithLeftRightImageView_titleBold, false)
            if (titleBold) {
                // Passing the current typeface keeps its family and only adds bold.
                title.setTypeface(title.typeface, Typeface.BOLD)
            }

            // getting the texts for the title and subtitle fields
            val titleText = typedArray.getString(R.styleable.TitleSubtitleWithLeftRightImageView_title)
            val subtitleText = typedArray.getString(R.styleable.TitleSubtitleWithLeftRightImageView_subtitle)

            // getString gives null when the attribute is absent, and then the layout's own text
            // stays.
            titleText?.let {
                title.text = titleText
            }

            subtitleText?.let {
                subtitle.text = subtitleText
            }

            // setting up the left image part
            val leftImageResourceId = typedArray.getDrawable(R.styleable.TitleSubtitleWithLeftRightImageView_leftImage)
            // Despite its name this holds a Drawable; when none is given the left image is hidden.
            if (leftImageResourceId != null) {
                leftImage.setImageDrawable(leftImageResourceId)
                ViewUtils.show(leftImage)
            } else {
                ViewUtils.hide(leftImage)
                subtitle.invalidate()
            }

            // Right image part
            val rightImageResourceId = typedArray.getDrawable(R.styleable.TitleSubtitleWithLeftRightImageView_rightImage)
            if (rightImageResourceId != null) {
                // Width and height come from attributes and fall back to dimen resources; they are
                // read only when a right image is given.
                val imageWidth = typedArray.getDimensionPixelOffset(R.styleable.TitleSubtitleWithLeftRightImageView_rightImagWidth,
                        resources.getDimensionPixelOffset(R.dimen.title_subtitle_left_right_image_view_right_image_width))

                val imageHeight = typedArray.getDimensionPixelOffset(R.styleable.TitleSubtitleWithLeftRightImageView_rightImagHeight,
                        resources.getDimensionPixelOffset(R.dimen.title_subtitle_left_right_image_view_right_image_height))
                rightImage.setImageDrawable(rightImageResourceId)
                rightImage.layoutParams.width = imageWidth
                rightImage.layoutParams.height = imageHeight
                // Needed because the layout params fields were changed in place, which alone does
                // not trigger a new layout.
                rightImage.requestLayout()

                ViewUtils.show(rightImage)
            } else {
                ViewUtils.hide(rightImage)
            }
            isFocusable = true
        } finally {
            typedArray.recycle()
        }
    }

    fun hasLeftIcon(): Boolean {
        return ViewUtils.isVisible(leftImage)
    }

    fun hasRightIcon(): Boolean {
        return ViewUtils.isVisible(rightImage)
    }

    fun setTitle(title: CharSequence) {
        this.title.text = title
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle.text = subtitle
    }

    fun getTitle(): CharSequence? {
        return this.title.text
    }

    fun getSubTitle(): CharSequence? {
        return this.subtitle.text
    }

    // Also makes the image visible, so hasLeftIcon returns true afterwards.
    fun setLeftImage(resourceId: Int) {
        leftImage.setImageResource(resourceId)
        ViewUtils.show(leftImage)
    }

    // Reuses the right image slot as a square dot, xx_small on each side; a later setRightImage
    // keeps this size because it does not reset the layout params.
    fun showEmptyBadge() {
        with(rightImage) {
            setImageResource(R.drawable.ic_dot_empty)
            val width = resources.getDimensionPixelOffset(R.dimen.xx_small)
            layoutParams.width = width
            layoutParams.height = width
            requestLayout()
            ViewUtils.show(this)
        }
    }

    // Hides the right image whatever it shows, badge or icon, so hasRightIcon becomes false.
    fun hideBadgeCount() {
        with(rightImage) {
            ViewUtils.hide(this)
        }
    }

    fun setRightImage(resourceId: Int) {
        with(rightImage) {
            setImageResource(resourceId)
            ViewUtils.show(this)
        }
    }

    fun setSeparator(visible: Boolean) {
        this.separator.setVisibility(visible)
    }

    // When not clickable, every event is consumed with no feedback and no click.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isClickable) {
            return true
        }
        when (event?.action) {

            MotionEvent.ACTION_DOWN -> {
                touch = true
                // left, top, right and bottom are in the parent's coordinates.
                rect = Rect(left, top, right, bottom)
                setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
                rightImage.animateLeftToRight()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // event.x and event.y are relative to this view, so adding left and top moves them
                // into rect's coordinates. For example, with top=200 and height 100, a touch at
                // y=150 maps to 350, which lies outside [200,300), so touch becomes false.
                touch = rect.contains(left + event.x.toInt(), top + event.y.toInt())
                if (!touch) {
                    rightImage.animateRightToLeft()
                    setOriginalTextColor()
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                rightImage.animateRightToLeft()
                setOriginalTextColor()
                touch = false
                return true
            }
            // An up after the finger left the row falls through to super.onTouchEvent; the visuals
            // were already restored during the move.
            MotionEvent.ACTION_UP -> {
                if (touch) {
                    rightImage.animateRightToLeft()
                    setOriginalTextColor()
                    // Visuals are restored before the click is dispatched.
                    performClick()
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    // Despite its name this restores the background color, not a text color, and stops any running
    // animation on the right image.
    private fun setOriginalTextColor() {
        setBackgroundColor(originalBgColor)
        rightImage.animation?.cancel()
    }


}
