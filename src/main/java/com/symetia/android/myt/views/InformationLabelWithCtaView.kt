/*
 * Shows an information card with an optional header icon and label, a message that can carry
 * clickable spans, and a call-to-action button with a divider. Construction inflates the layout,
 * applies card styling, reads the InformationLabelViewStyle attributes and prepares a one-shot
 * slide animation that starts the first time the window becomes visible. The strip type picks the
 * block colour, the CTA text colour and the alert icon. Touches on the card go to the CTA button
 * first and are then handled by the card itself.
 */
package com.symetia.android.myt.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.setTextOrHide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.util.ViewUtils

class InformationLabelWithCtaView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.informationLabelViewStyle
) : CardView(context, attrs, defStyle), View.OnTouchListener {

    /**
     * Holds the single translationX animator built in init; it is declared above init so it
     * already exists when init plays the animator into it.
     */
    val set: AnimatorSet = AnimatorSet()
    /**
     * Guards onWindowVisibilityChanged so the slide runs only once per view instance, even if the
     * window is hidden and shown again.
     */
    var isAnimationStarted = false
    /**
     * Index into StripType.values() read from the stripColor attribute; the default 0 selects the
     * first declared constant, and the value must lie within the enum's range for the lookup in
     * init.
     */
    var stripType = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_information_label, this, true)
        cardElevation = resources.getDimensionPixelSize(R.dimen.alert_view_card_elevation).toFloat()
        foreground = selectedItemDrawable
        isClickable = true
        useCompatPadding = true
        context.obtainStyledAttributes(attrs, R.styleable.InformationLabelViewStyle, defStyle, 0).use { typedArray ->
            stripType = typedArray.getInteger(R.styleable.InformationLabelViewStyle_stripColor, 0)
            val info = typedArray.getString(R.styleable.InformationLabelViewStyle_information)
            val cta = typedArray.getString(R.styleable.InformationLabelViewStyle_ctaText)
            val headerLabel = typedArray.getString(R.styleable.InformationLabelViewStyle_headerLabel)
            val headerIcon = typedArray.getDrawable(R.styleable.InformationLabelViewStyle_headerIcon)
            // These assignments go through the property setters, so a cta attribute also drives
            // the visibility of the CTA button and the divider through setCtaText.
            info?.apply { messageText = this }
            cta?.apply { ctaLabel = this }
            headerIcon?.let { setHeaderIcon(it) }
            headerLabel?.apply { headerText = this }
            setStripColor(StripType.values()[stripType])
        }
        setOnTouchListener(this)
        // Animates from alert_anim_dist_left to alert_anim_dist_right over
        // SLIDE_IN_ANIMATION_DURATION, which is 1000 ms; after the animation ends, translationX
        // stays at the alert_anim_dist_right value.
        val slideLeft = ObjectAnimator.ofFloat(this, "translationX", resources.getDimensionPixelSize(R.dimen.alert_anim_dist_left).toFloat(), resources.getDimensionPixelSize(R.dimen.alert_anim_dist_right).toFloat()).apply {
            duration = SLIDE_IN_ANIMATION_DURATION
        }
        set.play(slideLeft)
    }

    /**
     * Reads and writes the same headerLabel TextView as the headerLabel property further down, but
     * through the Kotlin extension rather than ViewUtils.
     */
    var headerText: String
        get() = findViewById<TextView>(R.id.headerLabel).text.toString()
        set(value) = findViewById<TextView>(R.id.headerLabel).setTextOrHide(value)

    var messageText: String
        get() = findViewById<ClickableTextView>(R.id.informationLabel).text.toString()
        set(value) = findViewById<ClickableTextView>(R.id.informationLabel).setTextOrHide(value)

    var ctaLabel: String
        get() = findViewById<ButtonView>(R.id.informationCta).title
        set(value) = setCtaText(value)

    val ctaText: String get() = findViewById<ButtonView>(R.id.informationCta).title

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE && !isAnimationStarted) {
            set.start()
            isAnimationStarted = true
        }
    }
    /**
     * STRIP_WARNING uses alert_color for both the block and the CTA text and shows the red alert
     * icon; every other type gets the gradient block, primary_color CTA text and the info icon.
     */
    fun setStripColor(type: StripType) {
        when (type) {
            StripType.STRIP_WARNING -> {
                findViewById<View>(R.id.block).background = ContextCompat.getDrawable(context, R.color.alert_color)
                findViewById<ButtonView>(R.id.informationCta).buttonTextColor = ContextCompat.getColor(context, R.color.alert_color)
                setAlertIcon(R.drawable.ic_alert_red)
            }
            else -> {
                findViewById<View>(R.id.block).background = ContextCompat.getDrawable(context, R.drawable.gradient)
                findViewById<ButtonView>(R.id.informationCta).buttonTextColor = ContextCompat.getColor(context, R.color.primary_color)
                setAlertIcon(R.drawable.ic_info)
            }
        }
    }

    fun setHeaderIcon(@DrawableRes drawableLeft: Int) {
        setHeaderIcon(ContextCompat.getDrawable(context, drawableLeft))
    }

    private fun setHeaderIcon(headerIconLeft: Drawable?) {
        findViewById<ImageView>(R.id.alertIcon).background = headerIconLeft
    }

    fun setMessageText(@StringRes text: Int) {
        setMessageText(resources.getString(text))
    }

    fun setMessageText(text: CharSequence) {
        findViewById<ClickableTextView>(R.id.informationLabel).setTextOrHide(text)
    }

    fun setMessageText(text: Spanned) {
        findViewById<ClickableTextView>(R.id.informationLabel).setTextOrHide(text)
    }

    fun setCtaText(text: CharSequence) {
        // isBlank treats whitespace-only text like empty text, so " " hides both the button and
        // its divider; the title is still assigned in either case.
        if (text.isBlank()) {
            findViewById<ButtonView>(R.id.informationCta).hide()
            findViewById<View>(R.id.alertDivider).hide()
        } else {
            findViewById<ButtonView>(R.id.informationCta).show()
            findViewById<View>(R.id.alertDivider).show()
        }
        findViewById<ButtonView>(R.id.informationCta).title = text.toString()
    }

    var headerLabel: CharSequence
        get() = findViewById<TextView>(R.id.headerLabel).text
        set(text) {
            ViewUtils.setTextOrHide(findViewById<TextView>(R.id.headerLabel), text)
        }

    fun setHeaderLabel(text: String) {
        headerLabel = text
    }

    val informationLabel: CharSequence get() = findViewById<ClickableTextView>(R.id.informationLabel).text

    fun setInfoClickableText(spannedText: String,
        clickListener: View.OnClickListener?,
        @ColorRes spanColor: Int
    ) {
        findViewById<ClickableTextView>(R.id.informationLabel).enableTextAsLinkClickable(
            spannedText,
            listener = clickListener,
            underlinable = true,
            spanColor = ContextCompat.getColor(context, spanColor)
        )
    }

    fun setCtaOnClickListener(onViewOnClickListener: View.OnClickListener) {
        findViewById<ButtonView>(R.id.informationCta).setOnClickListener(onViewOnClickListener)
    }

    fun setInformationClickableText(
        charSequenceText: CharSequence?,
        listener: View.OnClickListener? = null
    ) {
        findViewById<ClickableTextView>(R.id.informationLabel).setClickableText(charSequenceText, listener)
    }

    /**
     * Writes the alertIcon background, the same property that setHeaderIcon writes, so whichever
     * runs last wins; in init, setStripColor runs after the headerIcon attribute has been applied.
     */
    fun setAlertIcon(imageDrawable: Int) {
        findViewById<ImageView>(R.id.alertIcon).setBackgroundResource(imageDrawable)
    }

    // Forwards the touch to the CTA button as well as handling it on the card
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        findViewById<ButtonView>(R.id.informationCta).onTouch(v, event)
        // Because the card is clickable, super.onTouchEvent returns true, so the listener consumes
        // the event and dispatch does not call onTouchEvent a second time.
        return super.onTouchEvent(event)
    }


    val selectedItemDrawable: Drawable?
        get() {
            // Resolves selectableItemBackground from the current theme; the array is recycled
            // right after index 0 is read.
            val attrs = intArrayOf(R.attr.selectableItemBackground)
            val array = context.obtainStyledAttributes(attrs)
            val drawable = array.getDrawable(0)
            array.recycle()
            return drawable
        }

    fun hideInformationCta(){
        // Hides only the button; unlike setCtaText with blank text, it leaves the divider's
        // visibility as it is.
        findViewById<ButtonView>(R.id.informationCta).hide()
    }
}
