/*
 * Draws a pull-to-refresh header: a grey background with one accent-coloured shape whose geometry
 * comes from six fraction fields. While the user drags, onDragDown stretches a vertical bar and
 * onMaxDragReached shrinks it into a dot, which moveDotToTop then shifts. play starts the looping
 * horizontal bar that replaces both. Each mutator only stores fractions and calls postInvalidate,
 * and onDraw derives every coordinate from them, so resetDefaults must run to leave the horizontal
 * mode or turn the dot back into a bar.
 */
package com.symetia.android.myt.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.symetia.android.myt.views.util.dp2px

class SymetiaLoadingHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val BAR_CORNER_RADIUS_IN_DP = 4
        private const val BAR_WIDTH_IN_DP = 6
        private const val BAR_BOTTOM_DISTANCE_IN_DP = 8

        // Horizontal Bar Animation durations
        private const val HORIZONTAL_BAR_FIRST_ANIMATION_DURATION = 400L
        private const val HORIZONTAL_BAR_SECOND_ANIMATION_DURATION = 800L
        private const val HORIZONTAL_BAR_SECOND_ANIMATION_START_DELAY = 400L
        private const val HORIZONTAL_BAR_THIRD_ANIMATION_DURATION = 1000L
        private const val HORIZONTAL_BAR_THIRD_ANIMATION_START_DELAY = 1200L

        // Vertical Bar to Dot transition duration
        private const val VERTICAL_BAR_TO_DOT_ANIMATION_DURATION = 300L
    }

    /**
     * Pixel sizes are computed once at construction; the corner radius is also the dot radius and
     * half the height of the fully collapsed bar.
     */
    private val barCornerRadius = dp2px(BAR_CORNER_RADIUS_IN_DP)
    private val barWidth = dp2px(BAR_WIDTH_IN_DP)
    private val barBottomDistance = dp2px(BAR_BOTTOM_DISTANCE_IN_DP)

    /**
     * fraction1 to fraction3 drive the horizontal bar, fraction4 and fraction5 the bottom and top
     * of the vertical bar, and fraction6 the dot offset; fraction4 starts at 1 so an untouched
     * header shows a full-length bar.
     */
    private var fraction1 = 0f
    private var fraction2 = 0f
    private var fraction3 = 0f
    private var fraction4 = 1f
    private var fraction5 = 0f
    private var fraction6 = 0f

    /**
     * Chooses the horizontal-bar branch in onDraw; it is set when play's first animator starts and
     * cleared only by resetDefaults.
     */
    private var mHorizontalAnimationRunning = false
    /**
     * Guards onMaxDragReached so the collapse runs once per cycle, while maxDragReached turns true
     * only on the animator's last frame and switches drawing to the dot.
     */
    private var maxDragAnimationRunning = false
    private var maxDragReached = false

    /**
     * Shared by play and resetDefaults so a reset can cancel the horizontal loop, whose third
     * animator otherwise repeats forever.
     */
    private val animatorSet = AnimatorSet()
    private var maxDragAnimator: ValueAnimator? = null

    private var colorAccent = ContextCompat.getColor(context, R.color.accent_color)
    private var colorGrey = ContextCompat.getColor(context, R.color.grey_l5)

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = colorAccent
    }

    override fun onDraw(canvas: Canvas?) {
        val width = width.toFloat()
        val height = height.toFloat()
        val centerX = width / 2

        canvas?.run {
            // Filling the background every frame erases the previous shape.
            drawColor(colorGrey)

            // Example with width 400: fraction1 grows the bar from x 200 to the span 200–400,
            // fraction2 slides it to 400–800 off the right edge, and fraction3 from 0 to 1 carries
            // that 400-wide bar to -400–0 and back.
            if (mHorizontalAnimationRunning) {
                // draw horizontal bar
                drawRoundRect(
                        centerX + centerX * fraction2 - width * 2 * fraction3,
                        height - barWidth,
                        centerX + fraction1 * centerX + width * fraction2 - width * 2 * fraction3,
                        height,
                        barCornerRadius,
                        barCornerRadius,
                        paint
                )
            } else {
                // Example with height 100, barBottomDistance 16 and radius 8: fraction4 of 0.5
                // puts the bottom at 42; with fraction4 and fraction5 both 1 the bar spans 68 to
                // 84, 16 tall, so the swap to the dot looks continuous.
                if (!maxDragReached) {
                    // compute the top end of vertical bar using fraction5
                    // as it changes according to the max drag animation
                    val top = (height - (barCornerRadius * 2 + barBottomDistance)) * fraction5

                    // compute the bottom end of vertical bar using fraction4
                    // as it changes according to the pull to down animation
                    val bottom = (height - barBottomDistance) * fraction4

                    // draw vertical bar
                    drawRoundRect(
                            centerX - barWidth / 2,
                            top,
                            centerX + barWidth / 2,
                            bottom,
                            barCornerRadius,
                            barCornerRadius,
                            paint
                    )
                } else {
                    // draw dot
                    drawCircle(
                            centerX,
                            (height - barCornerRadius) + barBottomDistance * (fraction6 - 1),
                            barCornerRadius,
                            paint
                    )
                }
            }
        }
    }

    /**
     * Maps drag progress to the bar's bottom: 30 of 60 gives 0.5. A scrolled value above total
     * gives a fraction over 1, and a total of 0 gives an infinite or NaN fraction.
     */
    fun onDragDown(scrolled: Int, total: Int) {
        fraction4 = scrolled / total.toFloat()
        postInvalidate()
    }

    /**
     * The dot's centre starts at height minus radius minus barBottomDistance (76 in the example
     * above), the middle of the collapsed bar; a fraction of 1 moves it down to 92, resting on the
     * bottom edge.
     */
    fun moveDotToTop(fraction: Float) {
        fraction6 = fraction
        postInvalidate()
    }

    /**
     * Both animators are cancelled before the state is zeroed, so a running update listener cannot
     * overwrite the defaults.
     */
    fun resetDefaults() {
        animatorSet.cancel()
        maxDragAnimator?.cancel()
        fraction1 = 0f
        fraction2 = 0f
        fraction3 = 0f
        fraction4 = 1f
        fraction5 = 0f
        fraction6 = 0f
        mHorizontalAnimationRunning = false
        maxDragAnimationRunning = false
        maxDragReached = false
        postInvalidate()
    }

    fun onMaxDragReached() {
        if (!maxDragAnimationRunning) {
            maxDragAnimationRunning = true
            // This 300 ms decelerating run lifts the bar's top toward its bottom; the dot replaces
            // the bar only when the fraction reaches exactly 1, the final frame.
            maxDragAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = DecelerateInterpolator()
                duration = VERTICAL_BAR_TO_DOT_ANIMATION_DURATION
                addUpdateListener {
                    fraction5 = it.animatedFraction
                    maxDragReached = it.animatedFraction == 1f
                    postInvalidate()
                }
                start()
            }
        }
    }

    /**
     * All three animators start together and are staggered only by startDelay: the bar appears
     * over 0–400 ms, slides out over 400–1200 ms, then sweeps from 1200 ms on.
     */
    fun play() {
        // Horizontal bar appearance animation
        ValueAnimator.ofFloat(0f, 1f).run {
            duration = HORIZONTAL_BAR_FIRST_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()

            addUpdateListener {
                fraction1 = it.animatedFraction
                postInvalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                // The flag is set on start because the set launches this animator without delay,
                // so onDraw switches to the horizontal bar on the first frame.
                override fun onAnimationStart(animation: Animator?) {
                    mHorizontalAnimationRunning = true
                }
            })

            // Horizontal bar slide animation
            val endFraction2Animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = HORIZONTAL_BAR_SECOND_ANIMATION_DURATION
                startDelay = HORIZONTAL_BAR_SECOND_ANIMATION_START_DELAY
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    fraction2 = it.animatedFraction
                    postInvalidate()
                }
            }

            // Horizontal bar moving back and forth endlessly
            val startFraction3Animator = ValueAnimator.ofFloat(0f, .9f).apply {
                // The update listener reads animatedFraction, so fraction3 sweeps between 0 and 1;
                // REVERSE with INFINITE keeps it swinging until animatorSet is cancelled.
                duration = HORIZONTAL_BAR_THIRD_ANIMATION_DURATION
                startDelay = HORIZONTAL_BAR_THIRD_ANIMATION_START_DELAY
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    fraction3 = it.animatedFraction
                    postInvalidate()
                }
            }

            animatorSet.playTogether(this, endFraction2Animator, startFraction3Animator)
            animatorSet.start()
        }
    }
}
