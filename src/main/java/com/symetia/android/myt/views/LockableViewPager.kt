/*
 * A ViewPager whose swiping can be switched off. While paging is disabled, both touch handlers
 * return false without reaching the superclass, so swipes neither turn pages nor are taken from
 * child views.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager : ViewPager {

    private var isPageEnabled = true

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onTouchEvent(event: MotionEvent): Boolean = isPageEnabled && super.onTouchEvent(event)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = isPageEnabled && super.onInterceptTouchEvent(event)

    fun setPagingEnabled(b: Boolean) {
        isPageEnabled = b
    }

}
