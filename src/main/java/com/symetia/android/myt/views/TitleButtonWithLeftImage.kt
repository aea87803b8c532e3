/*
 * A ConstraintLayout that shows a title, an optional left image and a button, inflated from a
 * layout whose id can be replaced through the constructor. Styled attributes set the initial
 * title, button text and image. When no image is given, the image view is hidden, and setImage
 * shows it again. Later setters change the same child views directly, and clicks go only to the
 * inner button.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.view_left_image_right_text_button.view.*

class TitleButtonWithLeftImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = R.attr.titleButtonWithLeftImage, layoutResourceId: Int = R.layout.view_left_image_right_text_button) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Any replacement layoutResourceId must provide the title, button and leftImage ids that
        // the synthetic references below resolve.
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleButtonWithLeftImage, defStyle, 0)
        try {
            val title = a.getString(R.styleable.TitleButtonWithLeftImage_title)
            val buttonText = a.getString(R.styleable.TitleButtonWithLeftImage_buttonText)
            val leftImage = a.getDrawable(R.styleable.TitleButtonWithLeftImage_leftImage)
            // Missing attributes leave the layout's own defaults in place.
            if (title != null) {
                this.title.text = title
            }
            if (buttonText != null) {
                this.button.setTitle(buttonText)
            }
            if (leftImage != null) {
                this.leftImage.setImageDrawable(leftImage)
            } else {
                this.leftImage.hide()
            }
        } finally {
            a.recycle()
        }
    }

    fun setTitle(title: CharSequence) {
        this.title.text = title
    }

    fun setImage(@DrawableRes iconResId: Int) {
        leftImage.setImageResource(iconResId)
        // Shown explicitly because init hides it when no image attribute was given.
        leftImage.show()
    }

    fun setButtonText(buttonText: String) {
        this.button.setTitle(buttonText)
    }

    // The listener is attached to the inner button, not to this whole view.
    fun setButtonClickListener(onViewOnClickListener: OnClickListener) {
        button.setOnClickListener(onViewOnClickListener)
    }

    // Converts the current text, including any styled CharSequence set through setTitle, to a
    // plain String.
    fun getTitle() = title.text.toString()
}
