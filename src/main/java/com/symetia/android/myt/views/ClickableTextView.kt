/*
 * Turns a TextView's text into tappable regions by copying it into a SpannableString, replacing or
 * adding ClickableSpans, assigning it back and installing LinkMovementMethod so span clicks are
 * delivered. One path converts existing URLSpans, such as those produced from HTML text, into
 * spans that call a listener, dial tel: numbers or open the URL. The other finds occurrences of a
 * literal string and wraps them in action, external-link or inert highlight spans. Each enable
 * call re-reads the current text, so the text must be set before it.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.symetia.android.myt.R
import com.symetia.android.myt.views.util.ViewUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmOverloads

class ClickableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.clickableTextViewStyle) : TextView(context, attrs, defStyle) {
    /**
     * Read from the linkColor attribute in init, defaulting to primary_color; spans read this
     * field each time they draw, not when they are created.
     */
    var spannableStringColor = 0
    /**
     * Notified only by URLSpanNoUnderline and PhoneSpanNoUnderline clicks that have no View
     * listener.
     */
    private var onClickCallbackListener: OnClickCallbackListener? = null

    init{
        val array = context.obtainStyledAttributes(attrs, R.styleable.ClickableTextView, defStyle, 0)

        try {
            spannableStringColor = array.getColor(R.styleable.ClickableTextView_linkColor, ContextCompat.getColor(context, R.color.primary_color))
        } finally {
            // Recycling in finally releases the TypedArray even if reading the color throws.
            array.recycle()
        }
    }

    @JvmOverloads
    fun setClickableText(charSequenceText: CharSequence?, listener: View.OnClickListener? = null, onClickCallbackListener: OnClickCallbackListener? = null) {
        // Null text leaves the view untouched. With a listener, the callback is stored only when
        // non-null, so an earlier one is not cleared. With neither a listener nor a callback, the
        // HTML text is set but no spans are converted and no movement method is installed.
        if (charSequenceText != null) {
            text = ViewUtils.getHtmlText(charSequenceText.toString())
            if (listener != null) {
                onClickCallbackListener?.let { this.onClickCallbackListener = it }
                enableTextAsLinkClickable(listener)
            } else onClickCallbackListener?.run {
                enableTextAsLinkClickableWithCallback(this)
            }
        }
    }

    @JvmOverloads
    fun setClickableText(spannedText: Spanned, listener: View.OnClickListener? = null) {
        // The Spanned text is used as given, without the HTML parsing the CharSequence overload
        // applies.
        text = spannedText
        enableTextAsLinkClickable(listener)
    }

    fun enableTextAsLinkClickableWithCallback(onClickCallbackListener: OnClickCallbackListener){
        // Stored before conversion so the spans created with a null listener report their clicks
        // to it.
        this.onClickCallbackListener = onClickCallbackListener
        enableTextAsLinkClickable(null)
    }
    
    /**
     * Replaces the URL spans of the current text with clickable spans that are drawn without underline.
     * @param listener OnClickListener interface which gives callback when clicked
     */
    @JvmOverloads
    fun enableTextAsLinkClickable(listener: View.OnClickListener? = null) {
        val spannableString = SpannableString(text)
        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        if (spans != null && spans.isNotEmpty()) {
            spans.forEach {
                val start = spannableString.getSpanStart(it)
                val end = spannableString.getSpanEnd(it)
                spannableString.removeSpan(it)
                // The tel: check comes first, so phone links get PhoneSpanNoUnderline even when a
                // listener exists. For example, with a listener, "tel:123" becomes a phone span
                // calling that listener, while any other URL becomes a span with a null url whose
                // click goes only to the listener.
                val customURlSpan =
                        if (it.url != null && it.url.startsWith("tel:")) {
                            PhoneSpanNoUnderline(it.url, listener)
                        } else if (listener != null) {
                            URLSpanNoUnderline(null, listener)
                        } else {
                            URLSpanNoUnderline(it.url, null)
                        }
                spannableString.setSpan(customURlSpan, start, end, 0)
            }
        }
        text = spannableString
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan.onClick.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Makes the parts of the current text that match the given link text clickable.
     * @param listener OnClickListener interface which gives callback when clicked
     */
    @JvmOverloads
    fun enableTextAsLinkClickable(textLinkValue: String, textLinkUrlValue: String? = null, listener: View.OnClickListener? = null, underlinable: Boolean = false, @ColorInt spanColor: Int? = null) {
        // Copying the current text keeps spans added earlier, so repeated calls layer new link
        // spans over old ones.
        val spannableString = SpannableString(text)
        addTextAsLinkSpans(spannableString, textLinkValue, textLinkUrlValue, spanColor, listener, underlinable)
        text = spannableString
        movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Like the URL-span conversion above, but every URLSpan becomes an underlined CustomActionSpan
     * that calls the listener.
     */
    private fun enableUnderlinedTextAsClickable(listener: View.OnClickListener?) {
        val spannableString = SpannableString(text)
        val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        if (spans != null && spans.isNotEmpty()) {
            spans.forEach {
                val start = spannableString.getSpanStart(it)
                val end = spannableString.getSpanEnd(it)
                spannableString.removeSpan(it)
                val customURlSpan =
                        if (listener != null) CustomActionSpanUnderlined(listener) else null
                spannableString.setSpan(customURlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        text = spannableString
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun addTextAsLinkSpans(spannableString: SpannableString, textLinkValue: String, textLinkUrlValue: String?, @ColorInt spanColor: Int?, listener: View.OnClickListener?, underlinable: Boolean) {
        val linkText = spannableString.toString()
        val matcher = matchLink(linkText, textLinkValue)
        // matchLink returns a reset matcher, so this loop visits every occurrence from the start
        // of the text.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // A URL alone opens that URL and a listener alone calls the listener; when both or
            // neither are given, the match only gets HighlightSpan, which colors it but ignores
            // taps.
            val customURlSpan =
                    when {
                        listener == null && textLinkUrlValue != null -> ExternalURLSpan(textLinkUrlValue)
                        textLinkUrlValue == null && listener != null -> CustomActionSpan(listener, spanColor)
                        else -> HighlightSpan()
            }
            spannableString.setSpan(customURlSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (underlinable) {
                val underlineSpan = UnderlineSpan()
                // The underline is a separate span on the same range, layered over the link span.
                spannableString.setSpan(underlineSpan, start, end, 0)
            }
        }
    }

    /**
     * A non-null stringToMatch is matched literally, so characters such as "." or "(" in link
     * text match themselves. If the first pattern finds nothing, the general hyperlink
     * pattern is used instead.
     */
    private fun matchLink(linkText: String, stringToMatch: String?): Matcher {
        var matcher = if (stringToMatch == null) {
            ViewUtils.wwwLinksPattern.matcher(linkText)
        } else {
            Pattern.compile(Pattern.quote(stringToMatch)).matcher(linkText)
        }
        // Fall back to general hyperlinks when nothing matched.
        if (!matcher.find()) {
            matcher = ViewUtils.hyperLinksPattern.matcher(linkText)
        }
        // Rewinds the matcher after the probing find() so the caller's loop starts at the first
        // match.
        return matcher.reset()
    }

    private inner class PhoneSpanNoUnderline(url: String, listener: View.OnClickListener?) : URLSpanNoUnderline(url, listener) {
        /**
         * A listener takes precedence; otherwise the full tel: URL is passed to phoneCall and then
         * reported to the callback.
         */
        override fun onClick(textView: View) {
            when {
                listener != null -> listener.onClick(textView)
                url != null -> {
                    ViewUtils.phoneCall(context, url)
                    onClickCallbackListener?.onLinkClicked(url)
                }
            }
        }
    }

    /**
     * Keeps url and listener for onClick and draws links in spannableStringColor with no
     * underline.
     */
    private open inner class URLSpanNoUnderline : URLSpan {
        protected val listener: View.OnClickListener?
        protected val url: String?

        constructor(url: String?, listener: View.OnClickListener?) : super(url) {
            this.url = url
            this.listener = listener
        }

        override fun onClick(textView: View) {
            when {
                listener != null -> listener.onClick(textView)
                else -> {
                    // URLs starting with inapp: are not opened externally but are still reported
                    // to the callback below.
                    if (!TextUtils.isEmpty(url)) {
                        if (!url!!.startsWith("inapp:")) {
                            ViewUtils.redirectToExternalLink(context, url)
                        }
                    }
                    onClickCallbackListener?.onLinkClicked(url!!)
                }
            }
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
            textPaint.color = spannableStringColor
            textPaint.isLinearText = true
        }
    }

    private open inner class CustomActionSpan(private val listener: View.OnClickListener, private val customSpanColor: Int? = null) : ClickableSpan() {
        override fun onClick(textView: View) {
            listener.onClick(textView)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // An explicit span color passed to enableTextAsLinkClickable overrides the view-wide
            // link color.
            textPaint.color = customSpanColor ?: spannableStringColor
            textPaint.isLinearText = true
            textPaint.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Created only by enableUnderlinedTextAsClickable; it keeps the parent's color and typeface
     * and adds an underline.
     */
    private inner class CustomActionSpanUnderlined(listener: View.OnClickListener) : CustomActionSpan(listener) {
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = true
        }
    }

    private inner class HighlightSpan : ClickableSpan() {
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = spannableStringColor
            textPaint.isLinearText = true
            textPaint.typeface = Typeface.DEFAULT
        }

        /**
         * Empty on purpose in effect: highlighted text is styled like a link but tapping it does
         * nothing.
         */
        override fun onClick(widget: View) {}
    }

    private inner class ExternalURLSpan internal constructor(private val linkedUrl: String) : ClickableSpan() {
        override fun onClick(textView: View) {
            // Opens the fixed URL given at creation and does not notify onClickCallbackListener.
            ViewUtils.redirectToExternalLink(context, linkedUrl)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = spannableStringColor
            textPaint.isLinearText = true
            textPaint.typeface = Typeface.DEFAULT
        }
    }

    interface OnClickCallbackListener{
        /**
         * Receives the URL of the link clicked when no View listener handled it.
         */
        fun onLinkClicked(url: String)
    }
}
