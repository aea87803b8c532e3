/*
 * Hosts a WebView that renders legal disclaimer text as an HTML page built from string resources.
 * The owner first hands over its WebView through initializeDisclaimerWebView. setLegalDescription
 * then wraps the text in header, tag and footer resources, stores the result and loads it. If the
 * result does not start with <html>, the WebView is hidden instead. Link taps inside the page are
 * passed to ViewUtils rather than followed in place.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.symetia.android.myt.R
import com.symetia.android.myt.views.util.ViewUtils

open class BaseDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Must be set through initializeDisclaimerWebView before setLegalDescription runs, or
     * accessing it throws.
     */
    lateinit var disclaimerWebView: WebView
    /**
     * Holds the last HTML produced by setLegalDescription and stays unchanged when a call is
     * skipped.
     */
    var disclaimerWebViewText: String? = null

    fun initializeDisclaimerWebView(webView: WebView) {
        disclaimerWebView = webView
        disclaimerWebView.webViewClient = CustomWebViewClient()
        disclaimerWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        disclaimerWebView.isFocusable = false
        disclaimerWebView.isFocusableInTouchMode = false
    }

    fun setLegalDescription(
        legalDescription: String,
        forceToUpdateEvenEmpty: Boolean = false
    ) {
        // An empty description is ignored unless forced. When forced, the page contains only the
        // header and footer.
        if (!legalDescription.isNullOrEmpty() || forceToUpdateEvenEmpty) {
            // Instances of ThingsYouNeedToKnowDisclaimerView keep their WebView's current
            // visibility at this step.
            if (this !is ThingsYouNeedToKnowDisclaimerView) {
                ViewUtils.show(disclaimerWebView)
            }
            val html = generateHTMLFromLegalDescription(context, arrayOf(legalDescription))
            disclaimerWebViewText = html
            setText(html)
        }
    }

    private fun setText(text: String) {
        if (text.startsWith("<html>")) {
            // Assume the string(html body) has header and footer. Display the html string to the web view.
            disclaimerWebView.loadDataWithBaseURL(
                "badurl",
                text,
                "text/html",
                "UTF-8",
                null
            )
            disclaimerWebView.setBackgroundColor(Color.TRANSPARENT)
            disclaimerWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            ViewUtils.hide(disclaimerWebView)
        }
    }

    companion object {

        private fun generateHTMLFromLegalDescription(
            context: Context,
            textArray: Array<String>
        ): String {
            val htmlText = context.getString(R.string.disclaimer_html_text_tag)
            var disclaimerInnerText: String

            val sb = StringBuilder(context.getString(R.string.disclaimer_html_header))
            // Each non-empty entry is wrapped in the tag resource, and empty entries add nothing.
            // For example, with tag p, "Fees apply" becomes <p>Fees apply</p>.
            for (disclaimerText in textArray) {
                disclaimerInnerText = disclaimerText

                if (disclaimerInnerText.isNotEmpty()) {
                    //Wrap text with html tag
                    disclaimerInnerText = String.format(
                        "<%s>%s</%s>",
                        htmlText,
                        disclaimerInnerText,
                        htmlText
                    )
                    sb.append(disclaimerInnerText)
                }
            }
            sb.append(context.getString(R.string.disclaimer_html_footer))
            return sb.toString()
        }
    }

    private inner class CustomWebViewClient : WebViewClient() {
        /**
         * Returning true for every URL stops the WebView from loading links itself. Non-null URLs
         * go to ViewUtils.redirectToExternalLink.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                ViewUtils.redirectToExternalLink(context, it)
            }
            return true
        }
    }
}
