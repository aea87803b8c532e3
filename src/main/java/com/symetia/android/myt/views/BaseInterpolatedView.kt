/*
 * Base view that animates a single float, interpolatedValue, towards a target and redraws on every
 * change, so subclasses can draw from that value. animateInterpolatedValue runs an ObjectAnimator
 * from the current value with a decelerating curve, a 100 ms delay and an overridable duration. It
 * then calls onAnimationEnd when the animator finishes.
 */
package com.symetia.android.myt.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.CallSuper

open class BaseInterpolatedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var interpolatedValue = 0f
        set(interpolatedValue) {
            field = interpolatedValue
            // Invalidating here makes each animator frame trigger a redraw.
            invalidate()
        }

    open fun getAnimationDuration(): Long {
        return 1000L
    }

    private fun getInterpolator(): Interpolator {
        return DecelerateInterpolator(1.5f)
    }

    private fun getStartDelay(): Long {
        return 100L
    }

    protected fun animateInterpolatedValue(value: Float) {
        // The animator finds the setter by the name "interpolatedValue", so renaming the property
        // silently breaks the animation. Given one value, it starts from the current one.
        val animator = ObjectAnimator.ofFloat(this, "interpolatedValue", value)
        animator.interpolator = getInterpolator()
        animator.duration = getAnimationDuration()
        animator.startDelay = getStartDelay()
        animator.addListener(object : AnimatorListenerAdapter() {
            // With the defaults, this fires about 1100 ms after start: a 100 ms delay plus a 1000
            // ms duration.
            override fun onAnimationEnd(animation: Animator) {
                this@BaseInterpolatedView.onAnimationEnd()
            }
        })
        animator.start()
    }

    @CallSuper
    override fun onAnimationEnd() {
        super.onAnimationEnd()
    }
}
