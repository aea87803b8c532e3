/*
 * A collapsible disclaimer that shows a heading with an expand/collapse indicator above a web
 * view, which is shown or hidden each time the view is tapped. Construction inflates the layout,
 * applies the heading and content from styled attributes, installs a click listener that calls
 * toggle(), and then collapses. expand() and collapse() always change the web view's visibility
 * and the indicator together, and isExpanded is read from the indicator alone. The expanded flag
 * is kept in a custom saved state and restored by expanding again.
 */
package com.symetia.android.myt.views

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.symetia.android.myt.views.util.ViewUtils
import kotlinx.android.synthetic.main.view_things_you_need_to_know_disclaimer.view.*

class ThingsYouNeedToKnowDisclaimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.thingsYouNeedToKnowDisclaimerViewStyle) : BaseDisclaimerView(context, attrs, defStyle) {

    // Last listener handed to super.setOnClickListener; it always calls toggle() first.
    private var clickListener: OnClickListener? = null
    // Only the indicator is consulted, so visibility must be changed through expand() or
    // collapse() to stay in step.
    val isExpanded: Boolean
        get() = expand_collapse_indicator.isExpanded
    private val isCollapsed: Boolean
        get() = expand_collapse_indicator.isCollapsed

    init {

        // Setup Default layout transitions
        layoutTransition = LayoutTransition()

        // Attaching to this view puts the inflated children here, and the synthetic references
        // used below only resolve after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.view_things_you_need_to_know_disclaimer, this, true)
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)

        // Set up the disclaimer webview
        initializeDisclaimerWebView(disclaimer_web_view)

        // Retrieve the styled attributes
        val a = context.obtainStyledAttributes(attrs, R.styleable.ThingsYouNeedToKnowDisclaimerView, defStyle, 0)
        try {
            // Attributes are skipped in the layout editor preview, and null heading or content
            // values are not applied.
            if (a.length() > 0 && !isInEditMode) {
                a.getString(R.styleable.ThingsYouNeedToKnowDisclaimerView_heading)?.run { setHeading(this) }
                a.getString(R.styleable.ThingsYouNeedToKnowDisclaimerView_content)?.run { setLegalDescription(this) }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            a.recycle()
        }

        // Perform a toggle() method when clicked
        super.setOnClickListener(OnClickListener { toggle() }.also { clickListener = it })

        // Set the initial state to collapsed
        collapse()
    }

    // Wraps the given listener so the view still toggles on click
    override fun setOnClickListener(listener: OnClickListener?) {
        // A null listener is ignored, so the existing toggle listener stays in place and clicks
        // keep toggling.
        listener?.run {
            // toggle() runs before the caller's listener, so the listener already sees the new
            // state.
            clickListener = OnClickListener {
                toggle()
                listener.onClick(it)
            }
            super.setOnClickListener(clickListener)
        }
    }

    fun toggle() {
        when {
            expand_collapse_indicator.isExpanded -> collapse()
            else -> expand()
        }
    }

    // Also called at the end of init, which makes collapsed the starting state.
    fun collapse() {
        ViewUtils.hide(disclaimer_web_view)
        expand_collapse_indicator.collapse()
    }

    fun expand() {
        ViewUtils.show(disclaimer_web_view)
        expand_collapse_indicator.expand()
    }

    fun setContentValue(textRes: Int) {
        setLegalDescription(context.getString(textRes))
    }

    // Scrolls to the bottom once the expanded content has been rendered
    fun setupThingsYouNeedToKnowScroll(scrollView: ScrollView) {
        // This replaces any earlier listener. Each click toggles first, then waits RENDER_DELAY_MS
        // (100 ms) and, if the view is now expanded, scrolls the ScrollView to its bottom so the
        // newly shown content is visible.
        setOnClickListener {
            disclaimer_web_view.postDelayed({
                if (isExpanded) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }, RENDER_DELAY_MS)
        }
    }

    fun setHeading(headingText: String?) {
        headingText?.run {
            // A null or empty heading leaves the current text unchanged.
            if (isNotEmpty()) {
                primary_text_view.text = this
            }
        }
    }

    // region SavedState necessary to save the expanded state
    override fun onSaveInstanceState(): Parcelable? {
        // The parent's state is wrapped so it is saved along with the flag.
        val superState = super.onSaveInstanceState()
        val ss = TYNTKViewSavedState(superState)
        ss.isExpanded = isExpanded
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // States not created by this class go straight to the parent.
        if (state !is TYNTKViewSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Only expanding is needed because init has already collapsed the view.
        if (state.isExpanded) {
            expand()
        }
    }

    private class TYNTKViewSavedState : View.BaseSavedState {

        var isExpanded = false

        internal constructor(superState: Parcelable?) : super(superState)
        private constructor(parcel: Parcel) : super(parcel) {
            // Reads in the same order writeToParcel writes: parent fields first, then one int.
            isExpanded = parcel.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (isExpanded) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TYNTKViewSavedState> = object : Parcelable.Creator<TYNTKViewSavedState> {
                override fun createFromParcel(parcel: Parcel): TYNTKViewSavedState {
                    return TYNTKViewSavedState(parcel)
                }

                override fun newArray(size: Int): Array<TYNTKViewSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    // endregion SavedState necessary to save the expanded state

    companion object {
        private const val RENDER_DELAY_MS = 100L
    }
}
