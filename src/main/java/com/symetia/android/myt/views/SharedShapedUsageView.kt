/*
 * Compound view that inflates a fixed layout with a shared usage header, a percentage and a sub
 * text, then exposes methods to set those texts and toggle their visibility. Nothing is read from
 * XML attributes, so all content arrives through the setters. hideSharedPercentage and
 * showSharedPercentage act on the percentage alone, while the info-view pair hides or shows it
 * together with the sub text.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show

class SharedShapedUsageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sharedShapedUsageViewStyle
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_shared_shaped_usage_display, this, true)
    }

    fun setSharedHeader(text: String?) {
        findViewById<TextView>(R.id.sharedHeader).text = text
    }

    fun setSharedPercentage(text: String?) {
        findViewById<TextView>(R.id.sharedPercentage).text = text
    }

    /**
     * Returns the label itself so callers can change more than its text.
     */
    fun getSharedPercentage(): TextView {
        return findViewById(R.id.sharedPercentage)
    }

    fun setSharedServiceSubText(text: String) {
        findViewById<TextView>(R.id.sharedServiceSubText).text = text
    }

    fun hideSharedInfoViews() {
        ViewUtils.hide(findViewById<View>(R.id.sharedPercentage), findViewById<View>(R.id.sharedServiceSubText))
    }

    fun showSharedInfoViews() {
        ViewUtils.show(findViewById<View>(R.id.sharedPercentage), findViewById<View>(R.id.sharedServiceSubText))
    }

    fun hideSharedPercentage() {
        // Keeps the sub text's left and right padding but sets its top to x_small and bottom to
        // xx_small. toInt truncates the pixel dimensions, so 7.5 becomes 7.
        findViewById<TextView>(R.id.sharedServiceSubText)
            .setPadding(findViewById<TextView>(R.id.sharedServiceSubText).paddingLeft, resources.getDimension(R.dimen.x_small).toInt(), findViewById<TextView>(R.id.sharedServiceSubText).paddingRight, resources.getDimension(R.dimen.xx_small).toInt())
        findViewById<TextView>(R.id.sharedPercentage).hide()
    }

    fun showSharedPercentage() {
        findViewById<TextView>(R.id.sharedPercentage).show()
    }
}
