/*
 * A ConstraintLayout composite showing a title, a subtitle and an optional image on the right.
 * Construction inflates the given layout into itself, then copies the styled attributes into the
 * title, subtitle and image children. Afterwards the setters and getters look those same children
 * up by id on every call, so the inflated layout must contain views with ids title, subtitle and
 * rightImage of the expected types.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class TitleSubtitleWithRightImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.titleSubtitleWithRightImage, layoutResourceId: Int = R.layout.view_title_subtitle_right_image)
    : ConstraintLayout(context, attrs, defStyle) {

    init {
        // inflate layout
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)

        // set attributes
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.TitleSubtitleWithRightImage, defStyle, 0)
               
        // The finally block recycles the TypedArray even if a read throws; attributes absent from
        // both XML and theme come back null and leave the layout's own content untouched.
        try {
            val titleTxt = attrArray.getString(R.styleable.TitleSubtitleWithRightImage_title)
            val subTitleTxt = attrArray.getString(R.styleable.TitleSubtitleWithRightImage_textMessage)
            val icon = attrArray.getDrawable(R.styleable.TitleSubtitleWithRightImage_rightImage)
            titleTxt?.let {
                findViewById<TextView>(R.id.title).text = it
            }
            subTitleTxt?.let { 
               findViewById<TextView>(R.id.subtitle).text = subTitleTxt
            }
            // With no rightImage attribute the image view is hidden, and it stays hidden until
            // setImage is called.
            icon?.let { 
               findViewById<ImageView>(R.id.rightImage).setImageDrawable(icon)
            } ?: findViewById<ImageView>(R.id.rightImage).hide()
        } finally {
            attrArray.recycle()
        }
    }

    fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.title).text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        findViewById<TextView>(R.id.subtitle).text = subtitle
    }

    /**
     * Showing the view afterwards undoes the hide applied at construction when no drawable was
     * given.
     */
    fun setImage(@DrawableRes iconResId: Int) {
        findViewById<ImageView>(R.id.rightImage).setImageResource(iconResId)
        findViewById<ImageView>(R.id.rightImage).show()
    }
   
    /**
     * Converting to String drops any styling spans the text carried.
     */
    fun getTitle(): String = findViewById<TextView>(R.id.title).text.toString()
   
    fun getSubTitle(): String = findViewById<TextView>(R.id.subtitle).text.toString()

}
