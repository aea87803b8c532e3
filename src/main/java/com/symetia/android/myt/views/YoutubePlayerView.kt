/*
 * Shows a web page in a WebView, forces a 16:9 height when the layout asks for wrap_content, and
 * runs a script that clicks the page centre after each load finishes. init(url) starts the load.
 * pauseVideo and resumeVideo forward to the WebView's onPause and onResume, so the host can drive
 * them from its own lifecycle.
 */
package com.symetia.android.myt.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

class YoutubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    // Script that clicks the element at the centre of the page once it has loaded
    private var PLAY = "javascript:(function() { document.elementFromPoint(window.innerWidth/2,window.innerHeight/2).click(); })()"
    private val webviewPlayer: WebView

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.youtube_player_view_layout, this, true)
        webviewPlayer = view.findViewById(R.id.webviewPlayer)
        setupPlayer()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (this.layoutParams.height == LayoutParams.WRAP_CONTENT) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Example: a 1600 px width gives 900 px, which is forced as an exact height.
            val height = width * 9 / 16
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupPlayer() {
        val settings = webviewPlayer.settings
        settings.javaScriptEnabled = true
        // onPageFinished fires for every finished load, so the click script runs after each page,
        // not only the first.
        webviewPlayer.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.loadUrl(PLAY)
            }
        }
    }

    /**
     * Despite its name this is an ordinary method, called after construction; it only starts
     * loading the URL.
     */
    fun init(url: String) {
        webviewPlayer.loadUrl(url)
    }

    fun pauseVideo() {
        webviewPlayer.onPause()
    }

    fun resumeVideo() {
        webviewPlayer.onResume()
    }
}
