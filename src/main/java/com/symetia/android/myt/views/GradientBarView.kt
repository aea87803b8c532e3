/*
 * Fills the whole view with a three-colour linear gradient. The colours and stop positions come
 * from styled attributes, with colour resources as fallbacks. The constructor reads and clamps the
 * stops once. onDraw rebuilds the shader from the current width and height on every draw, then
 * fills the rect.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class GradientBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.gradientViewStyle
) : View(context, attrs, defStyle) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var startColor: Int = 0
    private var centerColor: Int = 0
    private var endColor: Int = 0

    private var centerColorStartFraction: Float = 0.0f
    private var endColorStartFraction: Float = 0.0f

    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.GradientBarView,
                defStyle, 0).apply {
            try {
                startColor = getColor(R.styleable.GradientBarView_startColor, ContextCompat.getColor(context, R.color.gradient_color_start))
                centerColor = getColor(R.styleable.GradientBarView_centerColor, ContextCompat.getColor(context, R.color.gradient_color_center))
                endColor = getColor(R.styleable.GradientBarView_endColor, ContextCompat.getColor(context, R.color.gradient_color_end))

                // getFraction with base 1 turns "35%" into 0.35. normalize then clamps the result,
                // so 1.2 becomes 1 and -0.1 becomes 0.
                centerColorStartFraction = getFraction(R.styleable.GradientBarView_centerColorStartPosition, 1, 1, 0.35f).normalize()
                endColorStartFraction = getFraction(R.styleable.GradientBarView_endColorStartPosition, 1, 1, 0.7f).normalize()
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        setupPaint()
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    private fun setupPaint() {
        // The gradient runs diagonally from the top-left to the bottom-right corner. With the
        // default stops, the centre colour is reached at 35% of that line and the end colour at
        // 70%. Past 70%, CLAMP holds the end colour.
        val gradient: LinearGradient = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(),
                intArrayOf(startColor, centerColor, endColor),
                floatArrayOf(0.0f, centerColorStartFraction, endColorStartFraction),
                Shader.TileMode.CLAMP)

        paint.shader = gradient
    }

    /**
     * Clamps a fraction into the range 0 to 1 so the stop positions passed to LinearGradient stay
     * in range.
     */
    private fun Float.normalize(): Float = when {
        this < 0 -> 0f
        this > 1 -> 1f
        else -> this
    }
}
