/*
 * Builds a vertical icon-and-title item. The constructor inflates the layout, then applies styled
 * attributes for a circular icon background, the icon, and the title's text, colour, size and
 * font. The public setters later change the same two child views. The circle setters recolour the
 * icon's background in place, so they work only when that background is a GradientDrawable.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class IconWithCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.iconWithCircleStyle,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {

    init {
        // Inflation must come first, because getIconView and getTitleView look up the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.icon_with_circle_layout, this, true)

        orientation = LinearLayout.VERTICAL

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.IconWithCircleStyle, defStyle, defStyleRes)
        try {
            if (styledAttributes.getBoolean(R.styleable.IconWithCircleStyle_isCircleBackground, true)) {
                getIconView().setBackgroundResource(R.drawable.ic_circle)
                // When status is set, the circle is filled with the primary colour and the stroke
                // is removed by giving it width 0. Otherwise the circle is white with a dark
                // border of the configured thickness.
                if (styledAttributes.getBoolean(R.styleable.IconWithCircleStyle_status, false)) {
                    setCircleBgColor(R.color.primary_color)
                    setCircleStroke(0, R.color.primary_color)
                } else {
                    setCircleBgColor(R.color.symetia_white)
                    setCircleStroke(resources.getDimensionPixelSize(R.dimen.addon_circle_border_thickness), R.color.text_dark)
                }
            }

            styledAttributes.getDrawable(R.styleable.IconWithCircleStyle_icon)?.let {
                getIconView().setImageDrawable(it)
            }

            styledAttributes.getString(R.styleable.IconWithCircleStyle_text)?.let {
                getTitleView().text = it
            }

            getTitleView().setTextColor(styledAttributes.getColor(
                    R.styleable.IconWithCircleStyle_android_textColor,
                    ContextCompat.getColor(context, R.color.text_dark)))

            // The -1 default marks a missing attribute, so the title keeps its layout text size
            // unless a size is given. A given value is applied in raw pixels.
            styledAttributes.getDimensionPixelSize(
                    R.styleable.IconWithCircleStyle_android_textSize,
                    -1).let { px ->
                if (px >= 0f) {
                    getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
                }
            }

            // getFont on TypedArray needs API 26. Older versions read the font resource id and
            // load it through ResourcesCompat. Both branches fall back to the default regular font
            // resource when no font is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                styledAttributes.getFont(R.styleable.IconWithCircleStyle_android_fontFamily)?.let {
                    getTitleView().typeface = it
                } ?: run {
                    getTitleView().typeface = ResourcesCompat.getFont(context, R.font.symetia_akkurat_regular)
                }
            } else {
                styledAttributes.getResourceId(R.styleable.IconWithCircleStyle_android_fontFamily, -1).let { resId ->
                    if (resId == -1) {
                        getTitleView().typeface = ResourcesCompat.getFont(context, R.font.symetia_akkurat_regular)
                    } else {
                        getTitleView().typeface = ResourcesCompat.getFont(context, resId)
                    }
                }
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    fun setImage(id: Int) {
        getIconView().setImageResource(id)
    }

    fun setImageColorFilter(color: Int) {
        // SRC_ATOP tints only the icon's drawn pixels and keeps its transparent areas. The circle
        // background is not affected.
        getIconView().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    fun setText(text: String) {
        getTitleView().text = text
    }

    /**
     * colorRes is a colour resource id, not a colour value. mutate gives this view its own
     * drawable state, so other views sharing the drawable keep their colours. The cast throws
     * ClassCastException if the background is not a GradientDrawable.
     */
    fun setCircleBgColor(colorRes: Int) {
        with(getIconView().background.mutate() as GradientDrawable) {
            setColor(ContextCompat.getColor(context, colorRes))
        }
    }

    fun setCircleStroke(width: Int, colorRes: Int) {
        with(getIconView().background.mutate() as GradientDrawable) {
            setStroke(width, ContextCompat.getColor(context, colorRes))
        }
    }

    fun getIconView(): ImageView {
        return findViewById(R.id.icon)
    }

    fun getTitleView(): TextView {
        return findViewById(R.id.title)
    }
}
