/*
 * Wraps an inflated WebView that has JavaScript and third-party cookies enabled, and loads a URL
 * through init. When its height is wrap_content, it measures to a 16:9 box derived from the given
 * width.
 */
package com.symetia.android.myt.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.symetia.android.myt.R

class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Taken from the inflated layout during construction.
     */
    var webview: WebView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.base_webview_layout, this, true)
        webview = view.findViewById(R.id.webviewBrowser)
        setupWebView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height becomes width times 9 / 16 with integer division, so 1080 px wide gives 607 px.
        // Any other height param measures normally.
        if (layoutParams.height == LayoutParams.WRAP_CONTENT) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) * 9 / 16,
                    MeasureSpec.EXACTLY
                )
            )
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webview.settings.run {
            javaScriptEnabled = true
        }
        // Third-party cookies are accepted only for this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
    }

    fun init(url: String) {
        with(webview) {
            loadUrl(url)
        }
    }
}
