/*
 * Compound view that inflates its own layout into itself and fills the service name and shared
 * data labels from styled attributes, using the theme's sharedNonShapedUsageViewStyle when no
 * style is given. Setters let code replace either label or the colour swatch later.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

class SharedNonShapedUsageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sharedNonShapedUsageViewStyle
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shared_non_shaped_usage_display, this, true)

        val array = context.obtainStyledAttributes(attrs, R.styleable.SharedNonShapedUsageViewStyle, defStyle, 0)
        try {
            val serviceName = array.getString(R.styleable.SharedNonShapedUsageViewStyle_serviceName)
            val sharedDataUsed = array.getString(R.styleable.SharedNonShapedUsageViewStyle_sharedDataUsed)

            // getString returns null for an attribute set neither in XML nor in the style, so let
            // skips it and the layout's own text stays.
            serviceName?.let { findViewById<TextView>(R.id.serviceName).text = it }
            sharedDataUsed?.let { findViewById<TextView>(R.id.sharedDataUsed).text = it }
        } finally {
            // recycle sits in finally so the TypedArray is released even if a lookup throws.
            array.recycle()
        }
    }

    fun setColorViewColor(color: Int) {
        findViewById<View>(R.id.colorView).setBackgroundColor(color)
    }

    fun setServiceNameText(text: String) {
        findViewById<TextView>(R.id.serviceName).text = text
    }

    fun setSharedDataUsedText(text: String) {
        findViewById<TextView>(R.id.sharedDataUsed).text = text
    }
}
