/*
 * Turns a ProgressBar into an always-indeterminate spinner that draws with
 * GradientCircularProgressDrawable. It passes the drawable the barStyle integer read from the
 * styled attributes.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.symetia.android.myt.views.drawables.GradientCircularProgressDrawable

class GradientLoadingBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ProgressBar(context, attrs) {

    private var barStyle: Int = 0

    init {
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.GradientLoadingBar,
                defStyle, 0).apply {
            try {
                // When the attribute is absent, the style value is 3.
                barStyle = getInteger(R.styleable.GradientLoadingBar_barStyle, 3)
            } finally {
                recycle()
            }
        }

        isIndeterminate = true
        // The drawable is built after the attributes are read, so setStyle receives the value from
        // XML.
        indeterminateDrawable = GradientCircularProgressDrawable(context).apply {
            setStyle(barStyle)
        }
    }
}
