/*
 * A vertical LinearLayout showing a title above a value. The constructor inflates a fixed layout,
 * forces vertical orientation and fills both TextViews from the title and value attributes. Each
 * setter takes either text or a string resource id, and the resource overloads resolve the string
 * and delegate to the text versions.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

class TitleWithValueVerticalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = R.attr.titleWithValueVerticalView) :
    LinearLayout(context, attrs, defStyle) {

    init {
        // inflate layout
        LayoutInflater.from(context).inflate(R.layout.view_title_value_vertical, this, true)
        orientation = VERTICAL

        // set attributes
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.TitleWithValueVerticalView, defStyle, 0)
        // Recycling in finally frees the TypedArray on every path; absent attributes read as null
        // and keep the layout's text.
        try {
            val titleTxt = attrArray.getString(R.styleable.TitleWithValueVerticalView_title)
            val valueTxt = attrArray.getString(R.styleable.TitleWithValueVerticalView_value)
            titleTxt?.let { findViewById<TextView>(R.id.titleTextView).text = it }
            valueTxt?.let { findViewById<TextView>(R.id.valueTextView).text = valueTxt }
        } finally {
            attrArray.recycle()
        }
    }

    /**
     * The id is resolved through resources, so an id that is not a string resource makes getString
     * throw a NotFoundException.
     */
    fun setTitle(@StringRes text: Int){
        setTitle(resources.getString(text))
    }

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.titleTextView).text = text

    }

    fun setValue(@StringRes text: Int){
        setValue(resources.getString(text))
    }

    fun setValue(text: CharSequence) {
        findViewById<TextView>(R.id.valueTextView).text = text
    }

   fun getTitle(): String = findViewById<TextView>(R.id.titleTextView).text.toString()

   /**
    * Returns the value view's text as a plain String, the counterpart of setValue.
    */
   fun getMessage(): String = findViewById<TextView>(R.id.valueTextView).text.toString()

}
