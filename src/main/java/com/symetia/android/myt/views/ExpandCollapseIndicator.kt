/*
 * Draws a filled circle with a chevron on top and turns the chevron through 0 to 180 degrees
 * according to interpolatedValue, which is inherited from BaseInterpolatedView. expand, collapse
 * and toggle change isExpanded, whose setter snaps interpolatedValue to 0 or 1, and then call
 * animateInterpolatedValue. onSizeChanged computes the circle geometry and builds the chevron path
 * once per size, and onDraw only rotates that path, so drawing depends on onSizeChanged having run
 * first.
 */
package com.symetia.android.myt.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.symetia.android.myt.views.util.ViewUtils
import kotlin.math.min

class ExpandCollapseIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseInterpolatedView(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_LINE_WIDTH_DPS = 2.0f

        /**
         * Targets for interpolatedValue. onDraw multiplies the value by 180, so 0 leaves the
         * chevron pointing down and 1 turns it to point up.
         */
        private const val EXPAND_TARGET = 1.0f
        private const val COLLAPSE_TARGET = 0.0f

        private const val DEFAULT_LINE_COLOR = Color.DKGRAY
        private const val DEFAULT_BACKGROUND_COLOR = Color.TRANSPARENT

        private const val ANIMATION_DURATION = 400L
    }

    /**
     * One paint is shared by the fill and stroke passes in onDraw, so each pass sets its own style
     * and colour before it draws.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private var circleRadius: Float = 0.0f
    private var circleCenterX: Float = 0.0f
    private var circleCenterY: Float = 0.0f
    private var path = Path()

    private var anim: ObjectAnimator? = null

    private var indicatorLineColour: Int = DEFAULT_LINE_COLOR
    private var indicatorBackgroundColour: Int = DEFAULT_BACKGROUND_COLOR

    var isExpanded: Boolean = false
        set(value) {
            // A running animation is cancelled only when the state actually changes. Setting the
            // same value leaves the animation alone but still snaps interpolatedValue to the
            // target.
            if (anim != null && anim!!.isRunning && value != field) {
                anim!!.cancel()
            }

            interpolatedValue = if (value) EXPAND_TARGET else COLLAPSE_TARGET
            field = value
        }

    val isCollapsed get() = !isExpanded

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExpandCollapseIndicator)
        try {
            indicatorBackgroundColour = array.getColor(R.styleable.ExpandCollapseIndicator_indicatorBackgroundColour, DEFAULT_BACKGROUND_COLOR)
            indicatorLineColour = array.getColor(R.styleable.ExpandCollapseIndicator_indicatorLineColour, DEFAULT_LINE_COLOR)

            // The 2 dp default is converted to whole pixels so it can serve as the fallback for
            // getDimensionPixelSize.
            val defaultLineWidthPx = (ViewUtils.getPixelValueFromDIP(context, DEFAULT_LINE_WIDTH_DPS)).toInt()
            paint.strokeWidth = array.getDimensionPixelSize(R.styleable.ExpandCollapseIndicator_indicatorLineWidth, defaultLineWidthPx).toFloat()

        } finally {
            array.recycle()
        }

        // isExpanded is still false here, so the indicator starts collapsed with interpolatedValue
        // at 0.
        interpolatedValue = if (isExpanded) EXPAND_TARGET else COLLAPSE_TARGET
    }

    fun expand() {
        if (!isExpanded) {
            isExpanded = true
            animateInterpolatedValue(EXPAND_TARGET)
        }
    }

    fun collapse() {
        if (isExpanded) {
            isExpanded = false
            animateInterpolatedValue(COLLAPSE_TARGET)
        }
    }

    /**
     * Returns the state after the switch, which is true when the indicator has just expanded.
     */
    fun toggle(): Boolean {
        when (isExpanded) {
            true -> collapse()
            else -> expand()
        }

        return isExpanded
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        circleCenterX = paddingLeft + (w - paddingLeft - paddingRight) / 2.0f
        circleCenterY = paddingTop + (h - paddingTop - paddingBottom) / 2.0f
        // With a 48 by 40 view and no padding, the centre is (24, 20) and the radius is min(24,
        // 20) - 1 = 19. This leaves a one-pixel margin inside the padded area.
        circleRadius = min((w - paddingLeft - paddingRight) / 2.0f, (h - paddingTop - paddingBottom) / 2.0f) - 1.0f

        setupChevronPath()
    }

    private fun setupChevronPath() {
        // Example with centre (24, 20), radius 19 and stroke 4: cornerHeight is 4.75 and cornerWidth
        // is 11.5. The V runs (12.5,15.25) → (24,24.75) → (35.5,15.25), pointing down.
        val cornerHeight = circleRadius / 4.0f
        // Half the stroke width is added on each side, so a thicker line also makes the chevron
        // wider.
        val cornerWidth = circleRadius / 2.0f + paint.strokeWidth / 2.0f

        with(path) {
            reset()

            // Setup Chevron corners
            moveTo(circleCenterX - cornerWidth, circleCenterY - cornerHeight)
            lineTo(circleCenterX, circleCenterY + cornerHeight)
            lineTo(circleCenterX + cornerWidth, circleCenterY - cornerHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw background circle
        paint.style = Paint.Style.FILL
        paint.color = indicatorBackgroundColour

        canvas.drawCircle(circleCenterX, circleCenterY, circleRadius, paint)
        // Saving here and restoring after the path is drawn keeps the rotation from carrying over
        // to later drawing on this canvas.
        canvas.save()

        // Draw Chevron corners
        paint.style = Paint.Style.STROKE
        paint.color = indicatorLineColour
        paint.strokeCap = Paint.Cap.BUTT

        // Rotating about the circle centre keeps the chevron in place. For example,
        // interpolatedValue 0.5 turns it 90 degrees so it points sideways.
        canvas.rotate(interpolatedValue * 180, circleCenterX, circleCenterY)
        canvas.drawPath(path, paint)

        canvas.restore()
    }

    override fun getAnimationDuration(): Long = ANIMATION_DURATION
}
