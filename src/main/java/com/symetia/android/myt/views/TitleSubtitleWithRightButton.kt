/*
 * A constraint-layout row that inflates its layout and fills a title, a subtitle and a right
 * button from styled attributes. The button is hidden when no button text is given, and the
 * separator shows unless its attribute turns it off. Callers can later change the texts, show or
 * hide the button, attach its click listener or take the ButtonView itself.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.setVisibility
import com.symetia.android.myt.views.util.show
import kotlinx.android.synthetic.main.view_title_subtitle_right_button.view.*

/**
 * Title and subtitle texts with a button on the right.
 */
class TitleSubtitleWithRightButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.titleSubtitleWithRightButton,
    layoutResourceId: Int = R.layout.view_title_subtitle_right_button
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(layoutResourceId, this, true)
        // The array must be recycled, so reading happens inside try with recycle in finally.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleSubtitleWithRightButton, defStyleAttr, 0)
        try {
            val titleText = typedArray.getString(R.styleable.TitleSubtitleWithRightButton_title)
            val subTitleText = typedArray.getString(R.styleable.TitleSubtitleWithRightButton_subTitle)
            val rightTitle = typedArray.getString(R.styleable.TitleSubtitleWithRightButton_rightButtonText)
            titleText?.let {
                title.text = titleText
            }
            subTitleText?.let {
                subtitle.text = subTitleText
            }
            // A missing rightButtonText attribute gives null, which hides the button; otherwise
            // the text is set.
            rightTitle?.let {
                rightButton.setTitle(rightTitle)
            } ?: run {
                rightButton.hide()
            }
            (separator as View).setVisibility(
                    typedArray.getBoolean(R.styleable.TitleSubtitleWithRightButton_separatorVisible, true)
            )
            isFocusable = true
        } finally {
            typedArray.recycle()
        }
    }

    fun setTitle(title: CharSequence) {
        this.title.text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        this.subtitle.text = subtitle
    }

    // Returns a String, empty rather than null when the title has no text.
    fun getTitle(): String {
        return this.title.text.toString()
    }

    fun getSubTitle(): String {
        return this.subtitle.text.toString()
    }

    fun setOnRightButtonClickListener(onClickListener: (View) -> Unit) {
        // Wraps the lambda in a click listener, which replaces any listener set earlier on the
        // button.
        rightButton.setOnClickListener { onClickListener(it) }
    }

    fun hideRightButton() {
        this.rightButton.hide()
    }

    fun showRightButton() {
        this.rightButton.show()
    }

    // Gives direct access to the button for changes this class does not wrap.
    fun getRightButton(): ButtonView {
        return this.rightButton
    }


}
