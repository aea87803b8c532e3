/*
 * Shows an inline error inside a vertical, centred LinearLayout: an icon, a heading, a
 * description, and a refresh text that swaps places with a loading bar. The title, message and
 * button text come from XML attributes or string resources; the title and message are also cached
 * as the server error texts. setErrorType chooses server or network content and puts the view back
 * into its idle state. Tapping the refresh text switches to loading and then runs the callback
 * from setOnRefreshClick. Nothing else here returns the view to idle, so callers do that by
 * calling setErrorType again.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class InlinePanelRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * The default is a no-op, so a tap before any callback is set still shows the loading state
     * without failing.
     */
    private var onRefreshClick: () -> Unit = {}

    private var serverErrorTitle: String = ""

    private var serverErrorMessage: String = ""

    fun setOnRefreshClick(onRefreshClick: () -> Unit) {
        this.onRefreshClick = onRefreshClick
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_inline_refresh, this, true)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Missing attributes fall back to the string resources. The title and message are also
        // kept in private fields, so the server texts survive a switch to the network state.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.InlinePanelRefreshView,
            defStyle,
            0
        ).run {
            try {
                // Assigning through the property setters sends each text to its view as well as to
                // the cache. refreshButtonText is not cached and lives only in its view.
                errorTitle =
                    getString(R.styleable.InlinePanelRefreshView_errorTitle)
                        ?: context.getString(R.string.inline_fullscreen_refresh_view_server_error_heading)
                errorMessage =
                    getString(R.styleable.InlinePanelRefreshView_errorText)
                        ?: context.getString(R.string.inline_refresh_view_server_error_description)
                refreshButtonText =
                    getString(R.styleable.InlinePanelRefreshView_refreshButtonText)
                        ?: context.getString(R.string.refresh_now)
            } finally {
                recycle()
            }
        }

        // The loading state is shown before the callback runs. A callback that calls setErrorType
        // synchronously therefore leaves the view idle again.
        findViewById<TextView>(R.id.refreshText).setOnClickListener {
            updateView(true)
            onRefreshClick.invoke()
        }
    }

    fun setErrorType(errorType: ErrorType) {
        // Every call resets the view to idle first: refresh text shown, loading bar hidden.
        updateView(false)

        when (errorType) {
            ErrorType.SERVER -> {
                findViewById<ImageView>(R.id.errorIcon).setImageDrawable(
                    context.getDrawable(R.drawable.ic_server_error_inline)
                )

                findViewById<TextView>(R.id.errorHeading).text = serverErrorTitle
                findViewById<TextView>(R.id.errorDescription).text = serverErrorMessage
                findViewById<TextView>(R.id.refreshText).text = refreshButtonText
            }
            ErrorType.NETWORK -> {
                findViewById<ImageView>(R.id.errorIcon).setImageDrawable(
                    context.getDrawable(R.drawable.ic_network_error_inline)
                )

                // Network texts are fixed resources and are written straight to the views,
                // bypassing the setters, so the cached server texts are left untouched.
                findViewById<TextView>(R.id.errorHeading).text =
                    context.getString(R.string.inline_fullscreen_refresh_view_network_error_heading)
                findViewById<TextView>(R.id.errorDescription).text =
                    context.getString(R.string.inline_fullscreen_refresh_view_network_error_description)
            }
        }
    }

    private fun updateView(isRefreshing: Boolean) {
        if (isRefreshing) {
            findViewById<TextView>(R.id.refreshText).hide()
            findViewById<GradientLoadingBar>(R.id.loadingBar).show()
        } else {
            findViewById<TextView>(R.id.refreshText).show()
            findViewById<GradientLoadingBar>(R.id.loadingBar).hide()
        }
    }


    enum class ErrorType {
        SERVER,
        NETWORK
    }

    /**
     * The getter reads the view, not the cache. For example, set errorTitle to "A" and call
     * setErrorType(NETWORK): the getter now returns the network heading. A later
     * setErrorType(SERVER) shows "A" again.
     */
    var errorTitle: String
        get() = findViewById<TextView>(R.id.errorHeading).text.toString()
        set(value) {
            serverErrorTitle = value
            findViewById<TextView>(R.id.errorHeading).text = value
        }

    var errorMessage: String
        get() = findViewById<TextView>(R.id.errorDescription).text.toString()
        set(value) {
            serverErrorMessage = value
            findViewById<TextView>(R.id.errorDescription).text = value
        }

    var refreshButtonText: String
        get() = findViewById<TextView>(R.id.refreshText).text.toString()
        set(value) {
            findViewById<TextView>(R.id.refreshText).text = value
        }
}
