/*
 * A vertical LinearLayout composite with a title, a value, an image and a button. The constructor
 * inflates a fixed layout, forces vertical orientation and fills the title and value from styled
 * attributes, while the image and button are configured only through the setters. Each setter and
 * getter looks its child up by id on every call, so the layout must hold views with ids
 * titleTextView, valueTextView, planeImageView and buttonView.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

class TitleWithImageValueAndButtonVerticalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = R.attr.titleWithImageValueAndButtonVerticalView) :
    LinearLayout(context, attrs, defStyle) {

    init {
        // inflate layout
        LayoutInflater.from(context).inflate(R.layout.view_title_value_button_image_vertical, this, true)
        // Set after the superclass constructor has read the XML, so an orientation attribute given
        // in XML is overridden here.
        orientation = VERTICAL

        // set attributes
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.TitleWithImageValueAndButtonVerticalView, defStyle, 0)
        // Recycling in finally returns the TypedArray even if a read fails; missing attributes
        // read as null and leave the inflated text as it is.
        try {
            val titleTxt = attrArray.getString(R.styleable.TitleWithImageValueAndButtonVerticalView_headingTitle)
            val valueTxt = attrArray.getString(R.styleable.TitleWithImageValueAndButtonVerticalView_headingValue)
            titleTxt?.let { findViewById<TextView>(R.id.titleTextView).text = it }
            valueTxt?.let { findViewById<TextView>(R.id.valueTextView).text = valueTxt }
        } finally {
            attrArray.recycle()
        }
    }

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.titleTextView).text = text

    }

    fun setValue(text: CharSequence) {
        findViewById<TextView>(R.id.valueTextView).text = text
    }

   fun getTitle(): String = findViewById<TextView>(R.id.titleTextView).text.toString()

   /**
    * Reads the value view, making it the counterpart of setValue.
    */
   fun getMessage(): String = findViewById<TextView>(R.id.valueTextView).text.toString()

   /**
    * The listener goes on the ButtonView child, not on this whole layout, so taps elsewhere in the
    * view do not trigger it.
    */
   fun setButtonClickListener(onViewOnClickListener: View.OnClickListener){
        findViewById<ButtonView>(R.id.buttonView).apply {
            setOnClickListener(onViewOnClickListener)
        }
   }
    fun setButtonText(data: String) {
        findViewById<ButtonView>(R.id.buttonView).setTitle(data)
    }

    /**
     * imageContent becomes the image's content description, the text accessibility services read
     * out for it.
     */
    fun setImage(@DrawableRes iconResId: Int , imageContent:String) {
        findViewById<ImageView>(R.id.planeImageView).apply {
            setImageResource(iconResId)
            contentDescription = imageContent
        }
    }
}
