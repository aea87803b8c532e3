/*
 * Draws an indeterminate ring spinner. A ValueAnimator runs 0 to 1 over and over, and each frame
 * goes to applyTransformation, which moves the ring's startTrim, endTrim and rotation (all
 * fractions of a turn) and the whole-canvas rotation, then invalidates so draw paints the arc. At
 * each repeat the ring's current values are stored as its starting values, so every cycle
 * continues where the last ended. start chooses between a half-length finishing pass that shrinks
 * any visible arc and a fresh cycle from zero. Until setStyle runs, the ring has centerRadius 0
 * and a 5 px stroke.
 */
package com.symetia.android.myt.views.drawables

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.symetia.android.myt.views.R
import kotlin.math.floor

/**
 * An indeterminate progress drawable that displays a gradient ring animation.
 */
class GradientCircularProgressDrawable(val context: Context) : Drawable(), Animatable {

    /**
     * Used only to read the display density in setSizeParameters.
     */
    private val mResources: Resources = context.resources
    private val mGradientRing: GradientRing = GradientRing(context)

    /**
     * Number of normal cycles completed since the animator last started; the canvas rotation is
     * based on it.
     */
    private var mRotationCount = 0f
    /**
     * Assigned by setupAnimators from init, so it exists before start, stop or isRunning can run.
     */
    private lateinit var mAnimator: Animator
    /**
     * True while the half-length pass that shrinks a leftover arc is running; onAnimationRepeat
     * clears it.
     */
    private var mFinishing = false
    /**
     * Canvas rotation in degrees, applied around the bounds centre in draw; separate from the
     * ring's own rotation in turns.
     */
    private var rotation = 0f

    /**
     * The sizes setStyle maps; any other int leaves the dimensions unchanged but still
     * invalidates.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class GradientProgressSize {
        companion object {
            const val SMALL = 1
            const val MEDIUM = 2
            const val LARGE = 3
        }
    }

    /**
     * Runs after mGradientRing is initialised, which setupAnimators captures.
     */
    init {
        setupAnimators()
    }

    /**
     * Converts dp to pixels, e.g. MEDIUM at density 2 gives a 6 px stroke and a 20 px
     * centerRadius.
     */
    private fun setSizeParameters(centerRadius: Float, strokeW: Float) {
        val ring = mGradientRing
        val metrics = mResources.displayMetrics
        val density = metrics.density
        ring.strokeWidth = strokeW * density
        ring.centerRadius = centerRadius * density
    }

    fun setStyle(@GradientProgressSize size: Int) {
        when (size) {
            GradientProgressSize.LARGE -> setSizeParameters(CENTER_RADIUS_LARGE, STROKE_WIDTH_LARGE)
            GradientProgressSize.MEDIUM -> setSizeParameters(CENTER_RADIUS_MEDIUM, STROKE_WIDTH_MEDIUM)
            GradientProgressSize.SMALL -> setSizeParameters(CENTER_RADIUS_SMALL, STROKE_WIDTH_SMALL)
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        canvas.save()
        // Rotating the whole canvas spins the arc and its gradient together; the save/restore pair
        // keeps the rotation out of later drawing.
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY())
        mGradientRing.draw(canvas, bounds)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // Stored on the ring and copied onto the arc paint at the next draw.
        mGradientRing.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getAlpha(): Int {
        return mGradientRing.alpha
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isRunning(): Boolean {
        return mAnimator.isRunning
    }

    override fun start() {
        // Cancelling first stops the previous run before the current trims are snapshotted. A
        // visible arc (start != end) gets a 700 ms finishing pass; an empty one restarts from zero
        // at 1400 ms.
        mAnimator.cancel()
        mGradientRing.storeOriginals()
        if (mGradientRing.endTrim != mGradientRing.startTrim) {
            mFinishing = true
            mAnimator.duration = (ANIMATION_DURATION / 2).toLong()
            mAnimator.start()
        } else {
            mGradientRing.resetOriginals()
            mAnimator.duration = ANIMATION_DURATION.toLong()
            mAnimator.start()
        }
    }

    override fun stop() {
        mAnimator.cancel()
        // Resetting leaves an empty arc, so the next start skips the finishing pass.
        rotation = 0f
        mGradientRing.resetOriginals()
        invalidateSelf()
    }

    private fun applyFinishTranslation(interpolatedTime: Float, gradientRing: GradientRing) {
        // The rotation is moved to floor(startingRotation / 0.8) + 1, e.g. 0.21 gives
        // floor(0.2625) + 1 = 1. startTrim slides up until the arc is MIN_PROGRESS_ARC long, while
        // endTrim stays fixed.
        val targetRotation =
            (floor((gradientRing.startingRotation / MAX_PROGRESS_ARC).toDouble()) + 1).toFloat()
        val startTrimDelta =
            gradientRing.startingEndTrim - MIN_PROGRESS_ARC - gradientRing.startingStartTrim
        gradientRing.startTrim = gradientRing.startingStartTrim + startTrimDelta * interpolatedTime
        gradientRing.endTrim = gradientRing.startingEndTrim
        gradientRing.rotation =
            gradientRing.startingRotation + (targetRotation - gradientRing.startingRotation) * interpolatedTime
    }

    private fun applyTransformation(
        interpolatedTime: Float,
        gradientRing: GradientRing,
        lastFrame: Boolean
    ) {
        if (mFinishing) {
            applyFinishTranslation(interpolatedTime, gradientRing)
            return
        }

        // The update listener always passes lastFrame false, so a value of exactly 1.0 from it is
        // skipped. The end-of-cycle state is applied once, from onAnimationRepeat.
        if (interpolatedTime != 1.0f || lastFrame) {
            val startTrim: Float
            val endTrim: Float
            val startingRotation = gradientRing.startingRotation
            if (interpolatedTime < SHRINK_OFFSET) {
                // First half: the head of the arc grows away from a fixed tail
                startTrim = gradientRing.startingStartTrim
                // The arc length eases from 0.01 at t = 0 towards 0.8 as t nears 0.5.
                endTrim =
                    startTrim +
                            ((MATERIAL_INTERPOLATOR.getInterpolation(interpolatedTime / SHRINK_OFFSET) *
                                    (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC)) + MIN_PROGRESS_ARC)
            } else {
                // Second half: the tail catches up with a fixed head
                endTrim = gradientRing.startingStartTrim + (MAX_PROGRESS_ARC - MIN_PROGRESS_ARC)
                // With s = startingStartTrim, startTrim is s - 0.01 at t = 0.5 and s + 0.78 at t =
                // 1, leaving a 0.01 arc. Each cycle therefore advances the tail 0.78 of a turn.
                startTrim = endTrim - ((MIN_PROGRESS_ARC +
                        ((MAX_PROGRESS_ARC - MIN_PROGRESS_ARC) * (1 - MATERIAL_INTERPOLATOR.getInterpolation((interpolatedTime - SHRINK_OFFSET) / SHRINK_OFFSET)))))
            }

            val rotationCount = mRotationCount + interpolatedTime
            // The ring's own rotation gains 0.21 of a turn per cycle.
            val newRotation = startingRotation + (RING_ROTATION * interpolatedTime)
            // 216 degrees per cycle, e.g. halfway through the second cycle gives 216 * 1.5 = 324.
            val groupRotation = GROUP_FULL_ROTATION * rotationCount

            gradientRing.startTrim = startTrim
            gradientRing.endTrim = endTrim
            gradientRing.rotation = newRotation
            rotation = groupRotation
        }
    }

    private fun setupAnimators() {
        val ring = mGradientRing
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            animation: ValueAnimator ->
            val interpolatedTime = animation.animatedValue as Float
            applyTransformation(interpolatedTime, ring, false)
            invalidateSelf()
        }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.interpolator = LINEAR_INTERPOLATOR
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // This also runs on the restart after a finishing pass, so the canvas rotation
                // starts again from 0.
                mRotationCount = 0f
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Applies the cycle's final state and snapshots it, so the next cycle starts from
                // there.
                applyTransformation(1f, ring, true)
                ring.storeOriginals()
                
                if (mFinishing) {
                    mFinishing = false
                    // Cancelling and restarting switches to the full duration, and the restart
                    // zeros mRotationCount through onAnimationStart.
                    animation.cancel()
                    animation.duration = ANIMATION_DURATION.toLong()
                    animation.start()
                } else {
                    mRotationCount += 1f
                }
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        mAnimator = animator
    }

    /**
     * Holds the arc geometry and paints. Trim and rotation values are fractions of a turn, which
     * draw converts to degrees.
     */
    private class GradientRing(context: Context) {
        /**
         * Reused on every draw instead of creating a new RectF.
         */
        private val mTempBounds: RectF = RectF()
        private val mPaint: Paint = Paint()
        private val mArrowPaint: Paint = Paint()
        private val mCirclePaint: Paint = Paint()
        private var shader: Shader? = null
        private var shaderCenterX = 0f
        private var shaderCenterY = 0f

        internal var startTrim = 0.0f
        internal var endTrim = 0.0f
        internal var rotation = 0f

        // Sweep gradient that wraps back to the start colour
        private val colors: IntArray = intArrayOf(
            ContextCompat.getColor(context, R.color.gradient_color_start),
            ContextCompat.getColor(context, R.color.gradient_color_center),
            ContextCompat.getColor(context, R.color.gradient_color_end),
            ContextCompat.getColor(context, R.color.gradient_color_start)
        )
        /**
         * The setter keeps the paint's stroke width in step with this field.
         */
        internal var strokeWidth = 5.0f
            set(value) {
                field = value
                mPaint.strokeWidth = value
            }
        internal var alpha = 255
        internal var centerRadius = 0.0f
        /**
         * Snapshots taken by storeOriginals at cycle boundaries, which serve as the base values
         * for the next cycle.
         */
        internal var startingStartTrim = 0.0f
        internal var startingEndTrim = 0.0f
        internal var startingRotation = 0.0f

        init {
            // STROKE style makes drawArc paint only the ring outline, with square caps at both
            // ends.
            mPaint.strokeCap = Paint.Cap.SQUARE
            mPaint.strokeWidth = strokeWidth
            mPaint.isAntiAlias = true
            mPaint.style = Paint.Style.STROKE
            mArrowPaint.style = Paint.Style.FILL
            mArrowPaint.isAntiAlias = true
            mCirclePaint.color = Color.TRANSPARENT
        }

        internal fun draw(c: Canvas, bounds: Rect) {
            val arcBounds = mTempBounds
            // e.g. centerRadius 20 and stroke 6 give arcRadius 23, so the stroke covers radii 20
            // to 26 and its inner edge sits on centerRadius.
            val arcRadius = centerRadius + strokeWidth / 2.0f
            arcBounds.set(
                bounds.centerX() - arcRadius,
                bounds.centerY() - arcRadius,
                bounds.centerX() + arcRadius,
                bounds.centerY() + arcRadius
            )
            // e.g. startTrim 0.1 with rotation 0.21 gives (0.31) * 360 = 111.6 degrees.
            val startAngle = (startTrim + rotation) * 360f
            val endAngle = (endTrim + rotation) * 360f
            val sweepAngle = endAngle - startAngle
            mPaint.alpha = alpha

            // The gradient is centred on the current bounds and rebuilt only when that centre
            // moves.
            if (shader == null || shaderCenterX != arcBounds.centerX() || shaderCenterY != arcBounds.centerY()) {
                shaderCenterX = arcBounds.centerX()
                shaderCenterY = arcBounds.centerY()
                // With null positions the four colours are spaced evenly around the centre. The
                // gradient is fixed in the canvas frame, so it turns with the canvas rotation but
                // not with the arc's start angle.
                shader = SweepGradient(
                    arcBounds.centerX(),
                    arcBounds.centerY(),
                    colors,
                    null
                )
                mPaint.shader = shader
            }

            // Insetting by half the stroke gives a circle of radius centerRadius; the negative
            // inset afterwards restores the rectangle for drawArc.
            val inset = strokeWidth / 2.0f
            arcBounds.inset(inset, inset)
            c.drawCircle(
                arcBounds.centerX(),
                arcBounds.centerY(),
                arcBounds.width() / 2f,
                mCirclePaint
            )
            arcBounds.inset(-inset, -inset)
            c.drawArc(arcBounds, startAngle, sweepAngle, false, mPaint)
        }

        internal fun storeOriginals() {
            startingStartTrim = startTrim
            startingEndTrim = endTrim
            startingRotation = rotation
        }

        /**
         * Zeroing every value leaves startTrim equal to endTrim, which is the empty arc that start
         * checks for.
         */
        internal fun resetOriginals() {
            startingStartTrim = 0f
            startingEndTrim = 0f
            startingRotation = 0f
            startTrim = 0f
            endTrim = 0f
            rotation = 0f
        }
    }

    companion object {
        /**
         * Radii and stroke widths are in dp, scaled by density in setSizeParameters.
         */
        private const val CENTER_RADIUS_LARGE = 20.0f
        private const val CENTER_RADIUS_MEDIUM = 10.0f
        private const val CENTER_RADIUS_SMALL = 6.0f

        private const val STROKE_WIDTH_LARGE = 4.0f
        private const val STROKE_WIDTH_MEDIUM = 3.0f
        private const val STROKE_WIDTH_SMALL = 2.0f

        /**
         * Shortest and longest arc lengths, as fractions of a turn.
         */
        private const val MIN_PROGRESS_ARC = .01f
        private const val MAX_PROGRESS_ARC = .8f

        /**
         * Milliseconds per normal cycle; the finishing pass uses half.
         */
        private const val ANIMATION_DURATION = 1400

        /**
         * Degrees the whole canvas turns per cycle.
         */
        private const val GROUP_FULL_ROTATION = 216.0f

        /**
         * Turns the ring's own rotation advances per cycle.
         */
        private const val RING_ROTATION = 0.20999998f
        /**
         * Fraction of a cycle at which the head stops growing and the tail starts catching up.
         */
        private const val SHRINK_OFFSET = 0.5f

        private val LINEAR_INTERPOLATOR = LinearInterpolator()
        private val MATERIAL_INTERPOLATOR = FastOutSlowInInterpolator()
    }
}
