/*
 * A custom button built as a horizontal LinearLayout that inflates view_primary_button into itself
 * and drives its text, optional left image and right arrow from styled attributes. The init block
 * reads the attributes, inflates the layout, then applies font, padding, size and type, and sets
 * the text colour last, so the style colour wins over colours chosen earlier. The view is its own
 * touch listener: onTouch tracks whether a gesture stays inside the bounds saved on ACTION_DOWN,
 * animates the arrow, swaps pressed and normal colours, and clicks only on a release inside.
 * Colour changes go through updateButtonColor, which keeps text and icon tints in step.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

/**
 * The touch listener it implements is installed on itself in init, so a caller that replaces it
 * through setOnTouchListener loses the arrow animation and the pressed colour swap.
 */
class ButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), View.OnTouchListener {

    /**
     * True while the current gesture is still inside the bounds saved on ACTION_DOWN; ACTION_UP
     * reads it to decide whether to click.
     */
    private var touch = true
    private var buttonString: String? = ""
    /**
     * Stored as an ordinal of ButtonType (0 PRIMARY, 1 SECONDARY, 2 SUPER); rendering by type
     * happens only in init, so assigning it later changes only which branch onTouch and
     * setOriginalTextColor take.
     */
    var buttonType = 0
    /**
     * Ordinal of ButtonSize, so the attribute default 0 means EXTRASMALL.
     */
    private var buttonSize = 0
    private var buttonTextColorFromStyle = 0
    private var disabled = false
    /**
     * Defaults to 1 when the attribute is absent, so only an explicit 0 makes init switch the text
     * to wrap_content.
     */
    private var buttonTextLayoutWidth = 0

    private var imageLeftDrawable: Drawable? = null
    private var textPaddingLeft = 0
    /**
     * Pixel size of the square arrow; 0 keeps the arrow's layout params from the inflated layout.
     */
    private var arrowSize = 0
    private var layoutGravity = 0
    private var typeFace: Typeface? = null

    /**
     * Assigned on every ACTION_DOWN and read on ACTION_MOVE.
     */
    private lateinit var rect: Rect

    enum class ButtonType {
        PRIMARY,
        SECONDARY,
        SUPER
    }

    enum class ButtonSize {
        EXTRASMALL,
        SMALL,
        MEDIUM,
        LARGE
    }

    /**
     * Backed by no field: each access looks up buttonText, so it works only after init has
     * inflated the layout.
     */
    var title: String
        get() {
            val textView: TextView = findViewById(R.id.buttonText)
            return textView.text.toString()
        }
        set(title) {
            val textView: TextView = findViewById(R.id.buttonText)
            textView.text = title
        }

    /** For callers that set the title as text of any kind (String or Spanned). */
    fun setTitle(title: CharSequence) {
        // Going through toString drops any spans, so a Spanned title is shown as plain text.
        this.title = title.toString()
    }

    /**
     * The getter returns the text view's current colour; the setter goes through
     * updateButtonColor, so it also retints the arrow and the left image.
     */
    var buttonTextColor: Int
        get() {
            val textView: TextView = findViewById(R.id.buttonText)
            return textView.currentTextColor
        }
        set(textColor) {
            updateButtonColor(textColor)
        }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // Remember the initial position.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> { // Create a new Rect containing the bounds of the view
                // Created Rect object is in the same coordinates relative to the parent.
                touch = true
                rect = Rect(v.left, v.top, v.right, v.bottom)
                if (buttonType == ButtonType.SUPER.ordinal) {
                    renderSuperButtonBackground(true)
                } else {
                    animateLeftToRight()
                    // Only the default primary colour is swapped to its dark variant; any other
                    // text colour stays as it is while pressed.
                    updateButtonColor(
                        if (buttonTextColor == ContextCompat.getColor(
                                context,
                                R.color.primary_color
                            )
                        ) ContextCompat.getColor(
                            context, R.color.primary_color_dark
                        ) else buttonTextColor
                    )
                }
                // Returning true on ACTION_DOWN is what lets the view receive the later MOVE, UP
                // and CANCEL events of the gesture.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Calculate the pixel coordinates of the touch event.
                // This is done by adding the view coordinates to the event coordinates.
                touch =
                        rect.contains(v.left + event.x.toInt(), v.top + event.y.toInt())
                // Example: a view from left 100 to right 300 and a move at event x 250 tests 350,
                // which is outside, so the press is undone; moving back inside sets touch true
                // again but does not replay the pressed look.
                if (!touch) {
                    animateRightToLeft()
                    setOriginalTextColor()
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A release after the finger left the bounds returns false and produces no click.
                if (touch) {
                    animateRightToLeft()
                    setOriginalTextColor()
                    // The click therefore fires on release inside the bounds, after the press look
                    // has been reverted.
                    performClick()
                    return true
                }
                return false
            }
            // Sent when a parent takes over the gesture; the press is undone and touch cleared
            // without clicking.
            MotionEvent.ACTION_CANCEL -> {
                animateRightToLeft()
                setOriginalTextColor()
                touch = false
                return true
            }
        }
        return false
    }

    /**
     * Reverses the pressed look from ACTION_DOWN: SUPER buttons return to the bordered background,
     * others cancel whatever animation the arrow currently holds and map the dark primary colour
     * back to primary_color.
     */
    private fun setOriginalTextColor() {
        if (buttonType == ButtonType.SUPER.ordinal) {
            renderSuperButtonBackground(false)
        } else {
            val arrow = findViewById<ImageView>(R.id.arrowRight)
            val animation: Animation? = arrow.animation
            animation?.cancel()
            updateButtonColor(
                if (buttonTextColor == ContextCompat.getColor(
                        context,
                        R.color.primary_color_dark
                    )
                ) ContextCompat.getColor(
                    context, R.color.primary_color
                ) else buttonTextColor
            )
        }
    }

    private fun animateLeftToRight() {
        val translateRightAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_right)
        animateView(translateRightAnimation)
    }

    private fun animateRightToLeft() {
        val translateRightAnimation = AnimationUtils.loadAnimation(context, R.anim.translate_left)
        animateView(translateRightAnimation)
    }

    /**
     * Overrides the duration from the animation resource with ANIMATION_DURATION; the arrow is the
     * only view ever animated.
     */
    private fun animateView(translateAnimation: Animation) {
        translateAnimation.duration = ANIMATION_DURATION
        findViewById<ImageView>(R.id.arrowRight).startAnimation(translateAnimation)
    }

    private fun renderButtonSize(size: ButtonSize) {
        var textSize = resources.getDimension(R.dimen.text_body_small_size)
        when (size) {
            ButtonSize.LARGE -> {
                textSize = resources.getDimension(R.dimen.text_body_large_size)
            }
            ButtonSize.MEDIUM -> {
                textSize = resources.getDimension(R.dimen.text_body_medium_size)
            }
            ButtonSize.SMALL -> {
                textSize = resources.getDimension(R.dimen.text_body_small_size)
            }
            ButtonSize.EXTRASMALL -> {
                textSize = resources.getDimension(R.dimen.text_body_extra_small_size)
            }
        }
        // Dimensions come back in pixels while setTextSize(Float) takes scaled pixels, so the
        // value is converted first; e.g. 42 px at 480 dpi becomes 42 / 3 = 14.
        findViewById<TextView>(R.id.buttonText)
            .setTextSize(convertPixelsToDp(textSize))

        // Unlike setArrowSize, this path also centres the arrow.
        if (arrowSize > 0) {
            val arrowParams = LayoutParams(arrowSize, arrowSize)
            arrowParams.gravity = Gravity.CENTER
            findViewById<ImageView>(R.id.arrowRight).layoutParams = arrowParams
        }
    }

    private fun renderButtonType(type: ButtonType) {
        when (type) {
            ButtonType.PRIMARY -> {
                // Normalises the dark primary colour back to primary_color before the arrow is
                // shown.
                updateButtonColor(
                    if (buttonTextColor == ContextCompat.getColor(
                            context,
                            R.color.primary_color_dark
                        )
                    ) ContextCompat.getColor(
                        context, R.color.primary_color
                    ) else buttonTextColor
                )
                ViewUtils.show(findViewById<ImageView>(R.id.arrowRight))
            }
            ButtonType.SECONDARY -> ViewUtils.hide(findViewById<ImageView>(R.id.arrowRight))
            ButtonType.SUPER -> {
                // SUPER buttons fill their parent, centre the text and drop the arrow; their
                // colours come from renderSuperButtonBackground.
                this@ButtonView.layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                findViewById<TextView>(R.id.buttonText).gravity = Gravity.CENTER_HORIZONTAL
                renderSuperButtonBackground(false)
                ViewUtils.hide(findViewById<ImageView>(R.id.arrowRight))
            }
        }
    }

    /**
     * Pressed uses the filled drawable with white text and tints; unpressed uses the bordered
     * drawable with primary_color.
     */
    private fun renderSuperButtonBackground(pressed: Boolean) {
        background = ContextCompat.getDrawable(
            context,
            if (!pressed) R.drawable.rect_with_color_border else R.drawable.rect_with_color_bg
        )
        updateButtonColor(
            if (pressed) ContextCompat.getColor(
                context,
                R.color.symetia_white
            ) else ContextCompat.getColor(context, R.color.primary_color)
        )
    }

    /**
     * Public override of the arrow size in pixels; the new params carry no gravity, unlike those
     * built from the arrowSize attribute.
     */
    fun setArrowSize(sizeInPx: Int) {
        findViewById<ImageView>(R.id.arrowRight)
            .layoutParams = LayoutParams(sizeInPx, sizeInPx)
    }

    /**
     * Single point for colour changes: text colour plus a one-colour tint list on both the arrow
     * and the left image, so all three always match.
     */
    private fun updateButtonColor(color: Int) {
        findViewById<TextView>(R.id.buttonText).setTextColor(
            color
        )
        ImageViewCompat.setImageTintList(
            findViewById<ImageView>(R.id.arrowRight),
            ColorStateList.valueOf(color)
        )
        ImageViewCompat.setImageTintList(
            findViewById<ImageView>(R.id.imageLeft),
            ColorStateList.valueOf(color)
        )
    }

    /**
     * 160 dpi is the baseline where one dp is one pixel, so at 320 dpi 28 px gives 28 / 2 = 14.
     */
    private fun convertPixelsToDp(px: Float): Float {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        return px / (metrics.densityDpi / 160f)
    }

    init {
        // Reads the ButtonView styleable with no default style; the TypedArray is recycled in
        // finally even if a read throws.
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ButtonView, 0, 0
        )
        try {
            buttonType = attributes.getInteger(R.styleable.ButtonView_buttonType, 0)
            buttonSize = attributes.getInteger(R.styleable.ButtonView_size, 0)
            buttonTextColorFromStyle = attributes.getColor(
                R.styleable.ButtonView_buttonTextColor,
                ContextCompat.getColor(context, R.color.primary_color)
            )
            disabled = attributes.getBoolean(R.styleable.ButtonView_disabled, false)
            buttonString = attributes.getString(R.styleable.ButtonView_buttonText)
            buttonTextLayoutWidth =
                attributes.getDimensionPixelSize(R.styleable.ButtonView_buttonTextLayoutWidth, 1)
            imageLeftDrawable = attributes.getDrawable(R.styleable.ButtonView_leftDrawable)
            textPaddingLeft =
                attributes.getDimensionPixelSize(R.styleable.ButtonView_textPaddingLeft, 0)
            arrowSize = attributes.getDimensionPixelSize(R.styleable.ButtonView_arrowSize, 0)
            layoutGravity = attributes.getInt(R.styleable.ButtonView_android_gravity, Gravity.CENTER_VERTICAL)
            // TypedArray.getFont exists only from API 26; older devices resolve the resource id
            // through ResourcesCompat, and a missing attribute (-1) leaves typeFace null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typeFace = attributes.getFont(R.styleable.ButtonView_textFontFamily)
            } else {
                val fontId = attributes.getResourceId(R.styleable.ButtonView_textFontFamily, -1)
                if (fontId > 0) {
                    typeFace = ResourcesCompat.getFont(context, fontId)
                }
            }
        } finally {
            attributes.recycle()
        }
        setOnTouchListener(this)

        // Inflated with attachToRoot true, so the layout's views become children of this view;
        // every findViewById below depends on this having run.
        LayoutInflater.from(context)
            .inflate(R.layout.view_primary_button, this, true)

        // Applied after inflation because buttonText exists only once the layout is attached.
        typeFace?.let {
            val textView = findViewById<TextView>(R.id.buttonText)
            textView.typeface = it
        }

        clipChildren = false
        clipToPadding = false
        orientation = HORIZONTAL
        gravity = layoutGravity

        val paddingDefault = resources.getDimension(R.dimen.x_small).toInt()
        // Top and bottom fall back to the x_small dimension only when the XML left them at 0; the
        // horizontal values are kept as given.
        setPadding(paddingStart, if (paddingTop == 0) paddingDefault else paddingTop, paddingRight, if (paddingBottom == 0) paddingDefault else paddingBottom)

        val textView = findViewById<TextView>(R.id.buttonText)
        textView.text = buttonString
        // The integer attributes are used as array indices, so a value outside an enum's range
        // throws here.
        renderButtonSize(ButtonSize.values()[buttonSize])
        renderButtonType(ButtonType.values()[buttonType])

        // If padding adjustment is needed
        if (textPaddingLeft > 0) {
            // Only the left padding is replaced; the other three are read back from the text view.
            val textWidth = findViewById<TextView>(R.id.buttonText)
            textWidth.setPadding(
                textPaddingLeft,
                findViewById<TextView>(R.id.buttonText).paddingTop,
                findViewById<TextView>(R.id.buttonText).paddingRight,
                findViewById<TextView>(R.id.buttonText).paddingBottom
            )
        }

        // If left image is present
        imageLeftDrawable?.let {
            val imageView = findViewById<ImageView>(R.id.imageLeft)
            imageView.show()
            findViewById<ImageView>(R.id.imageLeft).setImageDrawable(it)
        }

        // If text length should wrap content
        if (buttonTextLayoutWidth == 0) {
            // Replaces the inflated layout params with wrap_content in both directions and weight
            // 0.
            val textWidth = findViewById<TextView>(R.id.buttonText)
            textWidth.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0F
            )
        }

        // Runs last so the style colour, primary_color by default, overrides colours set by
        // renderButtonType; a SUPER button keeps its bordered background but takes this text
        // colour.
        buttonTextColor = buttonTextColorFromStyle
    }
}
