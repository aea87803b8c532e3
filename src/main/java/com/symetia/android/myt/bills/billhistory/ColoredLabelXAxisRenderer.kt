/*
 * Draws the x axis labels much like the library's XAxisRenderer, but colours the label whose
 * integer x equals highLightValue with highlightColor and all other labels with the axis text
 * colour. The fragment changes both fields on each selection, and the new colours take effect on
 * the next draw.
 */
package com.symetia.android.myt.bills.billhistory

import android.graphics.Canvas

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * X axis renderer that draws the label at [highLightValue] in [highlightColor].
 */
class ColoredLabelXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    var highlightColor: Int = 0
    /**
     * Compared after truncation to Int, so 3.0 highlights the label at x 3.
     */
    var highLightValue: Float = 0f

    override fun drawLabels(c: Canvas, yOffset: Float, anchor: MPPointF) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled

        // The array holds x,y pairs; only the even slots are filled, with centred entries when
        // centring is on, before they are converted to pixels.
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        var labelMoveStep = 0
        while (labelMoveStep < positions.size) {
            if (centeringEnabled) {
                positions[labelMoveStep] = mXAxis.mCenteredEntries[labelMoveStep / 2]
            } else {
                positions[labelMoveStep] = mXAxis.mEntries[labelMoveStep / 2]
            }
            labelMoveStep += 2
        }
        mTrans.pointValuesToPixel(positions)
        for (i in positions.indices step 2) {
            var x = positions[i]

            // Labels outside the visible content width are not drawn.
            if (mViewPortHandler.isInBoundsX(x)) {
                // The text and colour come from mEntries, so entry 3.0 gets label 3 and is drawn
                // in the highlight colour when highLightValue is 3.
                val label = mXAxis.valueFormatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis)
                mAxisLabelPaint.color = getColorForXValue(mXAxis.mEntries[i / 2].toInt())
                // With clipping avoidance on, the last label moves left by half its width when it
                // is wider than twice the right offset and would run past the chart edge, and the
                // first label moves right by half its width.
                if (mXAxis.isAvoidFirstLastClippingEnabled) {
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, label)
                        if (width > mViewPortHandler.offsetRight() * 2 && x + width > mViewPortHandler.chartWidth)
                            x -= (width / 2).toFloat()
                    } else if (i == 0) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, label)
                        x += (width / 2).toFloat()
                    }
                }
                drawLabel(c, label, x, yOffset, anchor, labelRotationAngleDegrees)
            }
        }
    }

    private fun getColorForXValue(xValue: Int): Int {
       return  when(xValue){
            highLightValue.toInt() -> highlightColor
           else -> mXAxis.textColor
        }
    }
}
