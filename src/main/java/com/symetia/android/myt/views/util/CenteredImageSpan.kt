/*
 * Replaces ImageSpan's drawing: it shifts the canvas to x and a computed top, draws the drawable
 * at its bounds, then restores the canvas.
 */
package com.symetia.android.myt.views.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn centred on the line's text rather than on its baseline.
 */
class CenteredImageSpan(context: Context, @DrawableRes drawableRes: Int, verticalAlignment: Int) :
    ImageSpan(context, drawableRes, verticalAlignment) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Takes the glyph midpoint relative to baseline y, minus half the image height. Example:
        // y=40, ascent=-20, descent=6, height=16 gives 40 + (-14)/2 - 8 = 25.
        val transY = y + (fm.descent + fm.ascent) / 2 - drawable.bounds.height() / 2
        // save and restore undo the translate, so later drawing on the canvas is not shifted.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
