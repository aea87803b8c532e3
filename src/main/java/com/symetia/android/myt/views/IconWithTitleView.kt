/*
 * Builds a vertical layout holding an icon and a title. It inflates its child layout into itself,
 * then reads the IconWithTitleStyle attributes, falling back to the defStyle theme attribute and
 * defStyleRes, to set the icon drawable, the icon's size, the title text and the title colour.
 * After construction, setImage and setText replace the icon and the title directly.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.use

class IconWithTitleView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = R.attr.iconWithTitleStyle,
                                                  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    init {
        // Inflation must come first, because every findViewById below relies on the icon and title
        // children already being attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_icon_with_title_layout, this, true)
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.IconWithTitleStyle, defStyle, defStyleRes).use {
            it.getDrawable(R.styleable.IconWithTitleStyle_titleIcon)?.apply {
                findViewById<ImageView>(R.id.icon).setImageDrawable(this)
            }

            // When a size attribute is absent, the default WRAP_CONTENT (-2) comes back unchanged,
            // so an unset width or height leaves the icon wrapping its drawable; a set value such
            // as 24dp arrives already converted to whole pixels.
            val reqWidth = it.getDimensionPixelOffset(R.styleable.IconWithTitleStyle_titleIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            val reqHeight = it.getDimensionPixelOffset(R.styleable.IconWithTitleStyle_titleIconHeight, ViewGroup.LayoutParams.WRAP_CONTENT)
            findViewById<ImageView>(R.id.icon).layoutParams.width = reqWidth
            findViewById<ImageView>(R.id.icon).layoutParams.height = reqHeight

            it.getString(R.styleable.IconWithTitleStyle_titleText)?.apply {
                findViewById<TextView>(R.id.title).text = this
            }

            val defaultColor = ContextCompat.getColor(context, R.color.primary_color)
            val titleColor = it.getColor(R.styleable.IconWithTitleStyle_titleColor, defaultColor)
            findViewById<TextView>(R.id.title).setTextColor(titleColor)
        }
    }

    fun setImage(@DrawableRes iconResId: Int) {
        findViewById<ImageView>(R.id.icon).setImageResource(iconResId)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.title).text = text
    }
}
