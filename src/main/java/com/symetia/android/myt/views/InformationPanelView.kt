/*
 * Inflates a panel with a title, an icon and a message view into this RelativeLayout, then copies
 * the styled attributes into those children once, during construction. Text colour, primary text
 * size and font come from one attribute set and are applied to both the title and the message
 * through setTextProperties, so the two always share that styling. After construction, the public
 * setters and read-only properties look up the child views by id on each call and keep no state of
 * their own. Clickable and link text on the message is handed on to ClickableTextView.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.symetia.android.myt.views.util.ViewUtils

class InformationPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.informationPanelViewStyle
) : RelativeLayout(context, attrs, defStyle) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_information_panel, this, true)
        // Attributes are resolved from the XML first, then from the theme attribute passed as
        // defStyle. The TypedArray is recycled in finally, so it is released even if one of the
        // lookups throws.
        context.obtainStyledAttributes(attrs, R.styleable.InformationPanelViewStyle, defStyle, 0)
            .run {
                try {
                    // A missing attribute returns null and leaves the inflated layout's text
                    // unchanged, so these blocks only overwrite values that are actually declared.
                    getString(R.styleable.InformationPanelViewStyle_title)?.let {
                        findViewById<TextView>(R.id.title).text = it
                    }
                    // The titleText attribute fills the message view, not the title view.
                    getString(R.styleable.InformationPanelViewStyle_titleText)?.let {
                        findViewById<ClickableTextView>(R.id.information).text = it
                    }
                    getDrawable(R.styleable.InformationPanelViewStyle_android_icon)?.let {
                        findViewById<ImageView>(R.id.icon).setImageDrawable(it)
                    }
                    // The default is false, so the message loses font padding unless the XML asks
                    // for it, whatever the layout sets. The title is not affected.
                    val isIncludeFontPadding =
                        getBoolean(
                            R.styleable.InformationPanelViewStyle_android_includeFontPadding,
                            false
                        )
                    findViewById<ClickableTextView>(R.id.information).includeFontPadding =
                        isIncludeFontPadding

                    // Both children read the same TypedArray, so this must run before recycle() in
                    // the finally block.
                    findViewById<ClickableTextView>(R.id.information).run {
                        setTextProperties(this@run)
                    }

                    findViewById<TextView>(R.id.title).run {
                        setTextProperties(this@run)
                    }
                } finally {
                    recycle()
                }
            }
    }

    /**
     * This is an extension on TypedArray so that it can read the array obtained in init. It is
     * only valid while that array has not been recycled.
     */
    private fun TypedArray.setTextProperties(textView: TextView) {
        textView.setTextColor(
            getColor(
                R.styleable.InformationPanelViewStyle_android_textColor,
                ContextCompat.getColor(context, R.color.text_light)
            )
        )
        // -1 marks a missing size; any declared size is used. getDimensionPixelSize already
        // returns pixels, so the value is applied as px and not scaled a second time. For example,
        // 16sp on a screen that scales sp by 2 arrives as 32 and is set as 32 px.
        val textSize =
            getDimensionPixelSize(R.styleable.InformationPanelViewStyle_primaryTextSize, -1)
        if (textSize >= 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        // TypedArray.getFont needs API 26. Below that, the resource id is read and resolved
        // through ResourcesCompat. Both branches fall back to symetia_akkurat_light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textView.typeface = getFont(R.styleable.InformationPanelViewStyle_android_fontFamily)
                ?: ResourcesCompat.getFont(context, R.font.symetia_akkurat_light)
        } else {
            val id = getResourceId(R.styleable.InformationPanelViewStyle_android_fontFamily , -1)
            // getResourceId returns the -1 default only when no font attribute was given.
            val rawId = if(id == -1){
                R.font.symetia_akkurat_light
            } else id

            textView.typeface = ResourcesCompat.getFont(context, rawId)
        }
    }

    /**
     * Resolves the resource and then delegates to the CharSequence overload, so both overloads
     * take the same display path.
     */
    fun setTitle(@StringRes text: Int) {
        setTitle(resources.getString(text))
    }

    fun setTitle(text: CharSequence) {
        ViewUtils.setTextOrHide(findViewById<TextView>(R.id.title), text)
    }

    fun setMessageText(@StringRes text: Int) {
        setMessageText(resources.getString(text))
    }

    fun setMessageText(text: CharSequence) {
        ViewUtils.setTextOrHide(findViewById<ClickableTextView>(R.id.information), text)
    }

    /**
     * Both listener parameters default to null, so a caller can set clickable text without
     * handling clicks.
     */
    fun setMessageClickableText(
        charSequenceText: CharSequence?, listener: OnClickListener? = null,
        onClickCallbackListener: ClickableTextView.OnClickCallbackListener? = null
    ) {
        findViewById<ClickableTextView>(R.id.information).setClickableText(
            charSequenceText,
            listener,onClickCallbackListener
        )
    }
    /**
     * This overload passes a URL and no listener. The overload below passes a listener and no URL,
     * and does not underline unless underlinable is true.
     */
    fun enableTextAsLinkClickable(
        textLinkValue: String,
        textLinkUrlValue: String
    ) {
        findViewById<ClickableTextView>(R.id.information).enableTextAsLinkClickable(
            textLinkValue,
            textLinkUrlValue, null
        )
    }

    fun enableTextAsLinkClickable(
        textLinkValue: String,
        listener: OnClickListener,
        underlinable :Boolean = false
    ) {
        findViewById<ClickableTextView>(R.id.information).enableTextAsLinkClickable(
            textLinkValue,
            null,listener,underlinable
        )
    }

    fun setSpannableStringColor(color: Int) {
        findViewById<ClickableTextView>(R.id.information).run {
            spannableStringColor = color
        }
    }

    /**
     * Null sets the icon to GONE so it stops taking space in the layout. A non-null drawable is
     * set and made VISIBLE again, which undoes an earlier hide.
     */
    fun setIcon(newIcon: Drawable?) {
        if (newIcon != null) {
            findViewById<ImageView>(R.id.icon).setImageDrawable(newIcon)
            findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.icon).visibility = View.GONE
        }
    }


    /**
     * These read back from the child views, so they report whatever was last shown, whether it
     * came from an attribute or a setter.
     */
    val informationText: String
        get() = findViewById<ClickableTextView>(R.id.information).text.toString()

    val titleText: String
        get() = findViewById<TextView>(R.id.title).text.toString()

    val icon: Drawable
        get() = findViewById<ImageView>(R.id.icon).drawable

}
