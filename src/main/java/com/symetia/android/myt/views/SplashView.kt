/*
 * Draws an animated splash screen on a white background, with these layers from back to front: two
 * blurred pie wedges behind a centred logo, five full-view linear gradients that fade in and out,
 * a translucent light bulb drawable that slides across, and the logo. play() runs seven
 * ValueAnimators together in one AnimatorSet. Each animator's update listener writes one field and
 * posts an invalidate, and onDraw reads those fields on every frame to lay out and paint the
 * layers. onDraw builds the gradients once, the first time it runs, from the view size at that
 * moment. playScaleDownLogoAnimation shrinks the logo to nothing, and two callback properties
 * report when each sequence ends.
 */
package com.symetia.android.myt.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.symetia.android.myt.R
import com.symetia.android.myt.views.util.dp2px
import com.symetia.android.myt.views.util.isTablet

class SplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Delay in ms before the whole set starts; each child's own start delay is counted after
         * this one.
         */
        private const val SPLASH_START_ANIMATION_DELAY = 600
        private const val ANIMATION_SPEED = 1 // multiplier for the logo scale-down duration
        /**
         * With ANIMATION_SPEED at 1, the logo shrinks over 500 ms.
         */
        private const val LOGO_SCALE_DOWN_ANIMATION_DURATION = 500 * ANIMATION_SPEED
        /**
         * The child animator that ends last is the blue one, at 1300 + 1500 = 2800 ms, so
         * onSplashAnimationComplete fires about 600 + 2800 = 3400 ms after play().
         */
        private const val ARC_ANIMATION_DURATION = 2000
        private const val MAGENTA_GRADIENT_ANIMATION_DURATION = 2000
        private const val MAGENTA_GRADIENT_ANIMATION_START_DELAY = 50
        private const val LIGHT_BUBBLE_ANIMATION_DURATION = 1500
        private const val PURPLE_TOP_RIGHT_GRADIENT_ANIMATION_START_DELAY = 1600
        private const val PURPLE_LEFT_GRADIENT_ANIMATION_START_DELAY = 400
        private const val PURPLE_BOTTOM_RIGHT_GRADIENT_ANIMATION_DURATION = 1200
        private const val PURPLE_BOTTOM_RIGHT_GRADIENT_ANIMATION_START_DELAY = 1000
        private const val BLUE_RIGHT_GRADIENT_ANIMATION_START_DELAY = 1300
        private const val PURPLE_TOP_RIGHT_GRADIENT_ANIMATION_DURATION = 1000
        private const val PURPLE_LEFT_GRADIENT_ANIMATION_DURATION = 1800
        private const val BLUE_RIGHT_GRADIENT_ANIMATION_DURATION = 1500
        private const val LIGHT_BUBBLE_ANIMATION_START_DELAY = 1200
        /**
         * Alpha values are on Paint's 0..255 scale, so the bulb never goes above 20 of 255.
         */
        private const val LIGHT_BULB_MAX_ALPHA = 20
        private const val ARC_PAINT_MAX_ALPHA = 200
        /**
         * Passed once through dp2px; updateLightBulbProperties uses the result as both the width
         * and the height of the bulb's bounds.
         */
        private const val LIGHT_BUBBLE_SIZE_IN_DP = 700
        /**
         * Angles are in degrees for Canvas.drawArc, where 0 points to 3 o'clock and positive
         * sweeps run clockwise.
         */
        private const val ARC_TO_LEFT_SWEEP_ANGLE = 30f
        private const val ARC_TO_RIGHT_SWEEP_ANGLE = 180f
        private const val ARC_TO_RIGHT_START_ANGLE = 30f
        private const val ARC_TO_LEFT_START_ANGLE = 30f
        /**
         * The start angle drifts by up to this many degrees as mValue goes from 0 to 1.
         */
        private const val MAX_START_ANGLE_CHANGE_OFFSET = 8
    }

    /**
     * The colours are resolved from resources once, at construction.
     */
    private val SYMETIA_BLUE_L2 = ContextCompat.getColor(context, R.color.splash_blue_2)
    private val SYMETIA_BLUE_L3 = ContextCompat.getColor(context, R.color.splash_blue_3)
    private val SYMETIA_MAGENTA = ContextCompat.getColor(context, R.color.splash_magenta)
    private val SYMETIA_MAGENTA_L3 = ContextCompat.getColor(context, R.color.splash_magenta_3)
    private val SYMETIA_PURPLE = ContextCompat.getColor(context, R.color.splash_purple)
    private val SYMETIA_PURPLE_L2 = ContextCompat.getColor(context, R.color.splash_purple_2)
    private val SYMETIA_WHITE = ContextCompat.getColor(context, R.color.splash_white)
    private val SYMETIA_WHITE_L2 = ContextCompat.getColor(context, R.color.splash_white_2)
    private val SYMETIA_WHITE_L3 = ContextCompat.getColor(context, R.color.splash_white_3)

    /**
     * Also sets the arc alpha and the start-angle drift; it is 0 until the arc animator starts, so
     * no wedge area is drawn before then.
     */
    private var mValue = 0f // animation value for the arcs, 0f->1f
    private var mBulbValue = 0f // animation val for the bulb
    /**
     * While this is set, onDraw recomputes the logo bounds on every frame instead of only once.
     */
    private var logoScaleDownAnimationRunning = false
    /**
     * 1f means the logo's intrinsic size; playScaleDownLogoAnimation drives it to 0f.
     */
    private var symetiaLogoScaleFraction = 1f
    private var symetiaLogoPropertiesInitialized = false
    private val lightBulbSize = dp2px(LIGHT_BUBBLE_SIZE_IN_DP)
    private var startAngleChangeOffset = 0f
    /**
     * A blur radius of 10 px, set on the paint only while the two arcs are drawn.
     */
    private val blurMaskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
    /**
     * One Paint is shared by every arc and gradient layer; each layer sets its own shader and
     * alpha before drawing, so settings left by the previous layer do not carry over.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        alpha = 0
    }
    // Background gradients and opacity
    private var gradientsInitialized = false
    private lateinit var magentaGradient: LinearGradient
    private lateinit var blueRightGradient: LinearGradient
    private lateinit var purpleLeftGradient: LinearGradient
    private lateinit var purpleTopRightGradient: LinearGradient
    private lateinit var purpleRightBottomGradient: LinearGradient
    /**
     * Each gradient alpha stays 0 until its animator starts, so drawPaint leaves that layer
     * invisible until then.
     */
    private var magentGradientAlpha = 0
    private var purpleLeftGradientAlpha = 0
    private var purpleTopRightGradientAlpha = 0
    private var purpleBottomRightGradientAlpha = 0
    private var blueGradientRightAlpha = 0

    /**
     * Nullable; every use goes through ?. so a missing drawable is just not drawn.
     */
    private val lightBulbDrawable = ContextCompat.getDrawable(context, R.drawable.lightbulb_gradient)
    /**
     * The tablet or mobile logo is chosen once, when the view is constructed.
     */
    private val symetiaLogo = if (context.isTablet()) {
        ContextCompat.getDrawable(context, R.drawable.ic_symetia_logo_tablet)
    } else {
        ContextCompat.getDrawable(context, R.drawable.ic_symetia_logo_mobile)
    }
    /**
     * Reused on every frame, so onDraw allocates no new rectangle.
     */
    private val arcRect = RectF()
    /**
     * Both callbacks default to no-ops, so play() works even when the caller sets neither.
     */
    var onSplashAnimationComplete: (() -> Unit) = { }
    var onScaleDownComplete: (() -> Unit) = { }

    override fun onDraw(canvas: Canvas?) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val centreX = viewWidth / 2
        val centreY = viewHeight / 2

        // initGradients needs a real width and height, so it waits for the first draw instead of
        // the constructor.
        if (!gradientsInitialized) {
            initGradients(viewWidth, viewHeight)
        }

        // The logo's bounds depend on symetiaLogoScaleFraction, so they must be rebuilt on every
        // frame while the scale-down runs.
        if (!symetiaLogoPropertiesInitialized || logoScaleDownAnimationRunning) {
            // need to reinitialize Symetia logo as it is scaled down during animation
            initSymetiaLogoProperties(viewWidth, viewHeight)
        }

        updateLightBulbProperties(viewWidth, viewHeight)
        // For example, when mValue is 0.5 the wedges are rotated by 4 degrees.
        startAngleChangeOffset = mValue * MAX_START_ANGLE_CHANGE_OFFSET

        // This is a square with half-side viewHeight, centred on the view. For a 1080x1920 view it
        // is (-1380, -960, 2460, 2880), so each wedge reaches past every edge of the screen.
        arcRect.set(centreX - viewHeight,
                centreY - viewHeight,
                centreX + viewHeight,
                centreY + viewHeight)

        // drawing
        canvas?.run {
            drawColor(SYMETIA_WHITE)

            // The arcs fade out as they open: mValue 0 gives alpha 200, 0.5 gives 100 and 1 gives
            // 0.
            val arcPaintAlpha = ((1 - mValue) * ARC_PAINT_MAX_ALPHA).toInt()

            // blurred arcs behind SYMETIA logo
            paint.shader = null
            paint.maskFilter = blurMaskFilter
            paint.color = SYMETIA_PURPLE
            paint.alpha = arcPaintAlpha
            // The wedge sweeps clockwise from 30 + offset degrees; at mValue 1 it starts at 38 and
            // sweeps 188. useCenter true makes it a filled pie slice instead of a bare arc.
            drawArc(arcRect,
                    ARC_TO_LEFT_START_ANGLE + startAngleChangeOffset,
                    ARC_TO_RIGHT_SWEEP_ANGLE * mValue + startAngleChangeOffset,
                    true,
                    paint)
            paint.color = SYMETIA_BLUE_L3
            paint.alpha = arcPaintAlpha
            // The negative sweep runs counter-clockwise. At mValue 1 it starts at 38 and sweeps
            // -38, ending exactly at 0 degrees; at mValue 0.5 it starts at 34 and ends at 15.
            drawArc(arcRect,
                    ARC_TO_RIGHT_START_ANGLE + startAngleChangeOffset,
                    -ARC_TO_LEFT_SWEEP_ANGLE * mValue - startAngleChangeOffset,
                    true,
                    paint)
            // Clearing the mask filter keeps the gradient layers below sharp.
            paint.maskFilter = null

            // gradients
            paint.shader = purpleLeftGradient
            paint.alpha = purpleLeftGradientAlpha
            drawPaint(paint)

            paint.shader = blueRightGradient
            paint.alpha = blueGradientRightAlpha
            drawPaint(paint)

            paint.shader = purpleTopRightGradient
            paint.alpha = purpleTopRightGradientAlpha
            drawPaint(paint)

            paint.shader = purpleRightBottomGradient
            paint.alpha = purpleBottomRightGradientAlpha
            drawPaint(paint)

            paint.shader = magentaGradient
            paint.alpha = magentGradientAlpha
            drawPaint(paint)

            // lightbulb
            lightBulbDrawable?.draw(this)

            // Symetia logo
            symetiaLogo?.draw(this)
        }
    }

    /**
     * Moves and fades the bulb from mBulbValue. x goes from viewWidth to 0, y from viewHeight/4 to
     * 3*viewHeight/4, and alpha from 20 to 0. For example, on a 1080x1920 view at mBulbValue 0.5
     * the bulb is centred at (540, 960) with alpha 10.
     */
    private fun updateLightBulbProperties(viewWidth: Float, viewHeight: Float) {
        val lightBulbX = (viewWidth * (1 - mBulbValue)).toInt()
        val lightBulbY = (viewHeight / 2 * mBulbValue + viewHeight / 4).toInt()
        lightBulbDrawable?.alpha = ((1f - mBulbValue) * LIGHT_BULB_MAX_ALPHA).toInt()

        lightBulbDrawable?.setBounds((lightBulbX - lightBulbSize / 2).toInt(),
                (lightBulbY - lightBulbSize / 2).toInt(),
                (lightBulbX + lightBulbSize / 2).toInt(),
                (lightBulbY + lightBulbSize / 2).toInt())
    }

    /**
     * Centres the logo at its scaled size. For example, a 400x100 drawable at scale 0.5 on a
     * 1080x1920 view gets bounds (440, 935, 640, 985). At scale 0 the bounds have no area, so the
     * logo disappears.
     */
    private fun initSymetiaLogoProperties(viewWidth: Float, viewHeight: Float) {
        symetiaLogo?.let {
            val width = (it.intrinsicWidth * symetiaLogoScaleFraction).toInt()
            val height = (it.intrinsicHeight * symetiaLogoScaleFraction).toInt()
            val left = (viewWidth / 2 - width / 2).toInt()
            val top = (viewHeight / 2 - height / 2).toInt()
            it.setBounds(left, top, left + width, top + height)
        }
        // The flag is set even when symetiaLogo is null, so a missing logo is not looked up again.
        symetiaLogoPropertiesInitialized = true
    }

    /**
     * The guard means the gradients keep the geometry of the first size they were built for. CLAMP
     * spreads the end colours beyond each gradient's two points.
     */
    private fun initGradients(viewWidth: Float, viewHeight: Float) {
        if (gradientsInitialized) {
            return
        }
        // 0, 0 is upper left
        magentaGradient = LinearGradient(viewWidth / 3, viewHeight, viewWidth / 3, 0f, SYMETIA_MAGENTA, SYMETIA_MAGENTA_L3, Shader.TileMode.CLAMP)
        // Runs diagonally from the bottom-right corner (blue) to the top-left, with the stops at
        // 0, 0.4, 0.7 and 0.9 of that diagonal.
        blueRightGradient = LinearGradient(viewWidth, viewHeight, 0f, 0f,
                intArrayOf(SYMETIA_BLUE_L2, SYMETIA_WHITE_L3, SYMETIA_WHITE_L2, SYMETIA_WHITE_L3),
                floatArrayOf(0f, 0.4f, 0.7f, 0.9f),
                Shader.TileMode.CLAMP)
        purpleLeftGradient = LinearGradient(0f, viewHeight / 2, viewWidth, 0f, SYMETIA_PURPLE, SYMETIA_WHITE_L2, Shader.TileMode.CLAMP)
        purpleRightBottomGradient = LinearGradient(viewWidth, viewHeight, viewWidth / 2, viewHeight / 3, SYMETIA_PURPLE, SYMETIA_WHITE_L3, Shader.TileMode.CLAMP)
        // The end y is viewHeight * 0f, which is 0, so this gradient runs straight along the top
        // edge, from the right (PURPLE_L2) to the left.
        purpleTopRightGradient = LinearGradient(viewWidth, 0f, 0f, viewHeight * 0f, SYMETIA_PURPLE_L2, SYMETIA_WHITE_L2, Shader.TileMode.CLAMP)
        gradientsInitialized = true
    }

    /**
     * Builds a new set of animators on every call; the view keeps no reference to them.
     */
    fun play() {
        val animatorArc = ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = ARC_ANIMATION_DURATION.toLong()
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            // With a 0→1 range, the interpolated fraction equals the animated
                            // value.
                            mValue = valueAnimator.animatedFraction
                            postInvalidate()
                        }
                    }
            )
        }
        // The 0→1→0 keyframes with a linear interpolator make the alpha peak halfway through. For
        // example, 500 ms into its 2000 ms run the value is 0.5, giving alpha 127.
        val animatorMagenta = ValueAnimator.ofFloat(0f, 1f, 0f).also {
            it.duration = MAGENTA_GRADIENT_ANIMATION_DURATION.toLong()
            it.startDelay = MAGENTA_GRADIENT_ANIMATION_START_DELAY.toLong()
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            magentGradientAlpha = ((valueAnimator.animatedValue as Float) * 255).toInt()
                            postInvalidate()
                        }
                    }
            )
        }
        val purpleLeftAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).also {
            it.duration = PURPLE_LEFT_GRADIENT_ANIMATION_DURATION.toLong()
            it.startDelay = PURPLE_LEFT_GRADIENT_ANIMATION_START_DELAY.toLong()
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            purpleLeftGradientAlpha = ((valueAnimator.animatedValue as Float) * 255).toInt()
                            postInvalidate()
                        }
                    }
            )
        }
        val purpleBottomRightAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).also {
            it.duration = PURPLE_BOTTOM_RIGHT_GRADIENT_ANIMATION_DURATION.toLong()
            it.startDelay = PURPLE_BOTTOM_RIGHT_GRADIENT_ANIMATION_START_DELAY.toLong()
            it.interpolator = LinearInterpolator()
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            purpleBottomRightGradientAlpha = ((valueAnimator.animatedValue as Float) * 255).toInt()
                            postInvalidate()
                        }
                    }
            )
        }
        // DecelerateInterpolator over the 0→1→0 keyframes moves the peak earlier than the halfway
        // point, so this layer brightens fast and fades slowly.
        val purpleTopRightAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).also {
            it.duration = PURPLE_TOP_RIGHT_GRADIENT_ANIMATION_DURATION.toLong()
            it.startDelay = PURPLE_TOP_RIGHT_GRADIENT_ANIMATION_START_DELAY.toLong()
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            purpleTopRightGradientAlpha = ((valueAnimator.animatedValue as Float) * 255).toInt()
                            postInvalidate()
                        }
                    }
            )
        }
        val blueRightAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).also {
            it.duration = BLUE_RIGHT_GRADIENT_ANIMATION_DURATION.toLong()
            it.startDelay = BLUE_RIGHT_GRADIENT_ANIMATION_START_DELAY.toLong()
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            blueGradientRightAlpha = ((valueAnimator.animatedValue as Float) * 255).toInt()
                            postInvalidate()
                        }
                    }
            )
        }
        // After its 1200 ms delay, the bulb travels from the right edge towards the left and fades
        // out over 1500 ms.
        val bulbAnimator = ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = LIGHT_BUBBLE_ANIMATION_DURATION.toLong()
            it.startDelay = LIGHT_BUBBLE_ANIMATION_START_DELAY.toLong()
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            mBulbValue = valueAnimator.animatedFraction
                            postInvalidate()
                        }
                    }
            )
        }

        // playTogether starts every child at once after the set's 600 ms delay, and each child's
        // own startDelay then staggers it.
        AnimatorSet().apply {
            playTogether(animatorArc,
                    animatorMagenta,
                    purpleLeftAnimator,
                    purpleTopRightAnimator,
                    bulbAnimator,
                    purpleBottomRightAnimator,
                    blueRightAnimator)
            startDelay = SPLASH_START_ANIMATION_DELAY.toLong()
            addListener(object : Animator.AnimatorListener {
                // The set ends only after its last child ends, at 2800 ms into the set.
                override fun onAnimationEnd(animation: Animator?) {
                    onSplashAnimationComplete()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            start()
        }
    }

    /**
     * The flag is raised before the animator starts, so the next onDraw already rebuilds the logo
     * bounds from the new scale.
     */
    fun playScaleDownLogoAnimation() {
        logoScaleDownAnimationRunning = true
        ValueAnimator.ofFloat(1f, 0f).also {
            it.duration = LOGO_SCALE_DOWN_ANIMATION_DURATION.toLong()
            // An AccelerateInterpolator with factor 1.5 shrinks the logo slowly at first and
            // fastest at the end.
            it.interpolator = AccelerateInterpolator(1.5f)
            it.addUpdateListener(
                    object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                            symetiaLogoScaleFraction = valueAnimator.animatedValue as Float
                            postInvalidate()
                            // Only the final frame reports an animated fraction of exactly 1, so
                            // onScaleDownComplete fires once, after the last invalidate with the
                            // logo at scale 0.
                            if (valueAnimator.animatedFraction == 1f) {
                                onScaleDownComplete()
                            }
                        }
                    }
            )
            it.start()
        }
    }
}
