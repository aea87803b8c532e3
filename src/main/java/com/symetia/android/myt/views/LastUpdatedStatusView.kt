/*
 * A compound view that shows a "last updated" label with an optional refresh control, whose text,
 * progress bar and icon switch between an idle and an updating state. The refreshable attribute is
 * read once at construction; when it is false, setLastUpdatedText only changes the label. Tapping
 * the refresh text shows the updating state and then calls the registered callback. The caller
 * returns the control to idle by passing isRefreshMode true to setLastUpdatedText, or hides it by
 * passing false.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.last_updated_status_view.view.*

class LastUpdatedStatusView : ConstraintLayout {

    private val refreshable: Boolean

    // Starts as a no-op, so a tap before setOnRefreshClick is called only switches the view to the
    // updating state.
    private var onRefreshClick: () -> Unit = {}

    fun setOnRefreshClick(onRefreshClick: () -> Unit) {
        this.onRefreshClick = onRefreshClick
    }
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.last_updated_status_view, this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.LastUpdatedStatusView, defStyle, 0)
        try {
            // Defaults to true when the layout does not set the attribute.
            refreshable = typedArray.getBoolean(R.styleable.LastUpdatedStatusView_refreshable, true)
        } finally {
            typedArray.recycle()
        }

        refreshText.setOnClickListener {
            // The updating state is shown before the callback runs, so the callback sees the
            // control already busy.
            updateView(true)
            onRefreshClick()
        }
    }

    fun setLastUpdatedText(lastUpdated: String, isRefreshMode: Boolean) {
        if (refreshable) {
            if (isRefreshMode) {
                updateView(false)
            } else {
                ViewUtils.hide(refreshText, progressBar, refreshIcon)
            }
        }

        lastUpdatedText.text = lastUpdated
    }

    // Changes only the label and leaves the refresh control in whatever state it is in.
    fun setLastUpdatedText(lastUpdated: String) {
        lastUpdatedText.text = lastUpdated
    }

    private fun updateView(isRefreshing: Boolean) {
        refreshText.show()

        if (isRefreshing) {
            refreshText.text = context.getString(R.string.updating)
            progressBar.show()
            refreshIcon.hide()
        } else {
            refreshText.text = context.getString(R.string.refresh_now)
            progressBar.hide()
            refreshIcon.show()
        }
    }
}
