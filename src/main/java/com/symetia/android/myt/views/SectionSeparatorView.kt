/*
 * A plain view drawn as a section divider. Its background colour comes from android:background in
 * the attributes or in the sectionSeparatorView theme style, and falls back to the divider colour.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class SectionSeparatorView : View {

    constructor(context: Context) : this(context, null)
    /**
     * Makes the theme's sectionSeparatorView attribute the default style for views built from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.sectionSeparatorView)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background), defStyle, 0)?.run {
            try {
                // Index 0 is android:background, the only attribute requested.
                setBackgroundColor(getColor(0, ContextCompat.getColor(context, R.color.divider)))
            } finally {
                recycle()
            }
        }
    }
}
