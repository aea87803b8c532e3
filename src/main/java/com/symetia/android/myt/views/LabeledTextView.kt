/*
 * A ConstraintLayout that pairs a label with a value. Both are filled once from the labelText and
 * valueText attributes and can be changed later through setters. The getters read the text back
 * from the child views, so the view keeps no state of its own.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

class LabeledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.labeledTextView
) :
    ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_labeled_textview, this, true)
        // A missing attribute leaves the layout's own text in place. The TypedArray is recycled in
        // finally even if a read throws.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.LabeledTextView,
            defStyle,
            0
        ).run {
            try {
                getString(R.styleable.LabeledTextView_labelText)?.let {
                    findViewById<TextView>(R.id.label).text = it
                }
                getString(R.styleable.LabeledTextView_valueText)?.let {
                    findViewById<TextView>(R.id.value).text = it
                }

            } finally {
                recycle()
            }
        }
    }

    /**
     * The label takes a string resource id, while the value takes a plain String.
     */
    fun setLabelText(@StringRes labelRes: Int) {
        findViewById<TextView>(R.id.label).setText(labelRes)
    }

    fun setValueText(text: String) {
        findViewById<TextView>(R.id.value).text = text
    }

    val valueText: String
        get() = findViewById<TextView>(R.id.value).text.toString()

    val labelText: String
        get() = findViewById<TextView>(R.id.label).text.toString()
}
