/*
 * A vertical LinearLayout pairing a title TextView with a subtitle AppCompatTextView. Construction
 * inflates a fixed layout, forces vertical orientation and copies the titleTxt and subTitleTxt
 * attributes into the two children; afterwards each accessor looks its child up by id on every
 * call. Helpers hide the subtitle or show the title, and getTitleView hands out the title view
 * itself for direct changes.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class TitleWithSubTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.titleWithSubTitleWrapView) : LinearLayout(context, attrs, defStyle) {

    init {
        // inflate layout
        LayoutInflater.from(context).inflate(R.layout.view_title_subtitle_view, this, true)
        orientation = VERTICAL

        // set attributes
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.TitleWithSubTitleView, defStyle, 0)
        // The TypedArray is recycled in finally on every path; missing attributes give null and
        // leave the inflated text in place.
        try {
            val titleTxt = attrArray.getString(R.styleable.TitleWithSubTitleView_titleTxt)
            val subTitleTxt = attrArray.getString(R.styleable.TitleWithSubTitleView_subTitleTxt)  
            titleTxt?.let {
                findViewById<TextView>(R.id.titleView).text = it
            }
            subTitleTxt?.let { 
               findViewById<AppCompatTextView>(R.id.subTitleView).text = subTitleTxt
            }
        } finally {
            attrArray.recycle()
        }
    }

    fun getTitle(): String {
        return findViewById<TextView>(R.id.titleView).text.toString()
    }

    fun setTitle(value: String) {
       findViewById<TextView>(R.id.titleView).text = value
    }
    
    fun getSubTitle(): String {
        return findViewById<AppCompatTextView>(R.id.subTitleView).text.toString()
    }

    fun setSubTitle(value: String) {
       findViewById<AppCompatTextView>(R.id.subTitleView).text = value
    }

    /**
     * This class can only hide the subtitle and only show the title; it offers no call that
     * reverses either change.
     */
    fun hideDescription() {
        findViewById<AppCompatTextView>(R.id.subTitleView).hide()
    }
    
    fun showHeading() {
        findViewById<TextView>(R.id.titleView).show()
    }

    /**
     * Returns the live title view, so changes made through it are what getTitle later reads.
     */
    fun getTitleView(): TextView = findViewById<TextView>(R.id.titleView)
   
}
