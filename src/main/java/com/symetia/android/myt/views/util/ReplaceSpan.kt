/*
 * A replacement span that draws its covered text followed by spanChar. getSize reserves the width
 * of the covered text plus the first character of spanChar. draw paints both on the baseline that
 * the layout supplies.
 */
package com.symetia.android.myt.views.util

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

class ReplaceSpan(private var spanChar: String) : ReplacementSpan() {
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The sum is truncated to Int, and fm is left untouched, so line height follows the paint.
        return (paint.measureText(spanChar, 0, 1) + paint.measureText(
            text, start,
            end
        )).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The text is drawn at x on baseline y; top and bottom are unused.
        canvas.drawText(
            text.subSequence(start, end).toString() + spanChar, x,
            y.toFloat(), paint
        )
    }
}
