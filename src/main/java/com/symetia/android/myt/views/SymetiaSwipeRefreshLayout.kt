/*
 * Customises the support SwipeRefreshLayout with fixed spinner colours, blocks a new pull while a
 * refresh is running, and keeps the refresh listener readable from outside.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SymetiaSwipeRefreshLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    var listener: OnRefreshListener? = null
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        setProgressBackgroundColorSchemeResource(R.color.symetia_dark_purple)
        setColorSchemeColors(Color.WHITE)
    }

    /**
     * Reporting the child as scrollable while refreshing stops the layout from starting another
     * pull gesture.
     */
    override fun canChildScrollUp(): Boolean {
        return isRefreshing || super.canChildScrollUp()
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener)
        // The listener property has no public setter, so this override is its only writer.
        this.listener = listener
    }

    /**
     * Before the spinner hides, its end offset is set to the theme's action bar height with start
     * 0, so the next pull settles below the action bar.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) {
            // move the spinner back to its offset below the action bar
            val typedValue = TypedValue()
            context.theme.resolveAttribute(androidx.appcompat.R.attr.actionBarSize, typedValue, true)
            val offSet = resources.getDimensionPixelSize(typedValue.resourceId)
            setProgressViewOffset(false, 0, offSet)
        }
        super.setRefreshing(refreshing)
    }
}
