/*
 * Extension functions that set up an MPAndroidChart BarChart for bill history. Zoom is switched
 * off, the bottom x axis shows labels looked up by index and drawn by a custom renderer, the left
 * axis shows whole-dollar values over dashed grid lines, and the right axis is hidden. setDataSet
 * turns each bill into one bar, and setBarWidth limits how many bar-width slots are visible at
 * once. handleScroll highlights the bar at the horizontal centre of the content area, and it reads
 * data.dataSets[0], so setDataSet must run first.
 */
package com.symetia.android.myt.bills.billhistory

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointD
import kotlin.math.floor

const val LABEL_TEXT_SIZE = 16f
const val DASHED_LINE_LENGTH = 10f
const val DASHED_SPACE_LENGTH = 15f
const val DASHED_PHASE = 10f
const val HIGHLIGHT_COLOR_ALPHA = 255

fun BarChart.disableZoom() {
    setPinchZoom(false)
    setScaleEnabled(false)
    isDoubleTapToZoomEnabled = false
}

fun BarChart.setXAxis(xAxisLabelList: List<String>, coloredLabelXAxisRenderer: ColoredLabelXAxisRenderer, textColor: Int) {
    xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        setDrawAxisLine(true)
        setDrawGridLines(false)
        granularity = 1f
        this.textColor = textColor
        textSize = LABEL_TEXT_SIZE
        yOffset = LABEL_TEXT_SIZE
        // Maps an x value to the label at that index, so x 2.0 gives xAxisLabelList[2]; any value
        // outside the list, such as the padding slots added by setBarWidth, gets an empty label.
        valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val res = value.toInt()
                return when {
                    res in xAxisLabelList.indices -> xAxisLabelList[res]
                    else -> ""
                }
            }
        }
        setXAxisRenderer(coloredLabelXAxisRenderer)
    }
    // The extra bottom space matches yOffset so the lowered labels are not clipped.
    extraBottomOffset = LABEL_TEXT_SIZE
}

fun BarChart.setLeftAxis(minYData: Float, textColor: Int) {
    axisLeft.apply {
        setDrawAxisLine(true)
        setDrawGridLines(true)
        enableGridDashedLine(DASHED_LINE_LENGTH, DASHED_SPACE_LENGTH, DASHED_PHASE)
        this.textColor = textColor
        granularity = 1f
        textSize = LABEL_TEXT_SIZE
        xOffset = LABEL_TEXT_SIZE / 2
        isEnabled = true
        // The axis is pinned at zero only when no bill is negative; with a negative minimum the
        // library picks the lower bound.
        if (minYData >= 0) {
            axisMinimum = 0f
        }
        // Values are cut to whole dollars, so 42.7 is shown as $42.
        valueFormatter = IAxisValueFormatter { value, _ -> String.format("$%d", value.toInt()) }
    }
}

fun BarChart.setRightAxis() {
    axisRight.apply {
        setDrawGridLines(false)
        setDrawAxisLine(false)
        isEnabled = false
    }
}

fun BarChart.setDataSet(billHistoryDataList: List<BillViewData>, barColor: Int, barHighLightColor: Int, dummyCreditValue: Float) {
    val entries = mutableListOf<BarEntry>()

    billHistoryDataList.forEach {
        // Credit bills (negative amounts) use the fixed dummyCreditValue instead of their real
        // amount, so every credit bar has the same height.
        val barHeight: Float = if (it.billAmount < 0) dummyCreditValue else it.billAmount
        entries.add(BarEntry(it.index, barHeight))
    }

    BarDataSet(entries, "").apply {
        color = barColor
        highLightColor = barHighLightColor
        highLightAlpha = HIGHLIGHT_COLOR_ALPHA
        setDrawValues(false)
        data = BarData(arrayListOf<IBarDataSet>(this))
    }
}

fun BarChart.setBarWidth(barWidth: Float, deviceWidth: Int, noOfBars: Int) {
    // labelCount is the number of bar-width slots that fit across the screen, and labelAxisCount
    // is half of that, used as padding on each side; for example, 1080 px with 120 px bars gives 9
    // slots and 4 padding slots.
    val labelCount = floor(deviceWidth.toDouble() / barWidth)
    val labelAxisCount = floor(labelCount / 2).toFloat()

    xAxis.apply {
        val axisCount = labelAxisCount.toInt()
        // With 6 bars and 4 padding slots this gives 14 labels, and a minimum x scale of 14 / 9 ≈
        // 1.56, so about 9 slots are visible at a time.
        setLabelCount(axisCount * 2 + noOfBars)
        viewPortHandler.setMinimumScaleX((noOfBars + labelAxisCount * 2) / labelCount.toFloat())
        // The empty space before the first bar and after the last one lets either end bar scroll
        // to the centre of the view.
        spaceMax = labelAxisCount
        spaceMin = labelAxisCount
    }
}

fun BarChart.handleScroll() {
    // Converts the pixel at the horizontal centre of the content (at its top edge) into chart
    // values, finds the entry nearest that x, and highlights it with the listener call turned on,
    // so dragging selects the bar under the centre.
    val centre = viewPortHandler.contentCenter
            .let { getValuesByTouchPoint(it.x, viewPortHandler.contentTop(), YAxis.AxisDependency.LEFT) }
    val dataSet = data.dataSets[0]
    val centreEntry = dataSet.getEntryForXValue(centre.x.toFloat(), 0f)
    this.highlightValue(centreEntry.x, 0, true)
    // Returns the pooled point. Do not use centre after this.
    MPPointD.recycleInstance(centre)
}
