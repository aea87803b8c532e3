/*
 * Shows an account's bill history as a horizontally scrolling bar chart with one bar per invoice,
 * and shows the selected bill's details below it. onViewCreated reads the Accounts argument.
 * initViewModel shows an error screen when there are no invoice summaries; otherwise it builds the
 * BillViewData list through prepareBillHistoryBarData, which also records minYData and maxYData,
 * and only then runs setupBillBars, which uses those values. Selecting a bar by tapping it or by
 * scrolling it to the centre runs setHighLightColor and setBillData, which share highLightValue
 * with the x axis renderer so the bar, its label and its marker get the same colour.
 */
package com.symetia.android.myt.bills.billhistory

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.symetia.android.myt.R
import com.symetia.android.myt.main.BaseFragment
import com.symetia.android.myt.services.model.bills.Accounts
import com.symetia.android.myt.services.model.bills.InvoiceSummary
import com.symetia.android.myt.services.util.DateFormat
import com.symetia.android.myt.services.util.DateUtil
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.views.util.setVisibility
import com.symetia.android.myt.views.util.ViewUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

const val ANIMATION_DURATION: Long = 500
const val MARKER_ANIMATION_DURATION: Long = 100
/**
 * Credit bars are drawn this fraction of the largest bill below zero; if the largest bill is 200,
 * each credit bar has height -10.
 */
const val CREDIT_PERCENT = -0.05f

class BillHistoryFragment : BaseFragment() {
    /**
     * Null when the argument is missing or is not an Accounts.
     */
    private var account: Accounts? = null

    private lateinit var billHistoryDataList: List<BillViewData>
    /**
     * The x of the selected bar, which is also its index in billHistoryDataList because
     * prepareBillHistoryBarData numbers the bars from 0.
     */
    private var highLightValue = 0f
    private lateinit var markerView: MarkerView
    /**
     * Both start at 0 and change only in prepareBillHistoryBarData, so minYData stays 0 unless
     * some bill is negative, and maxYData stays 0 unless some bill is positive.
     */
    private var minYData = 0f
    private var maxYData = 0f
    private lateinit var xAxisLabelList: List<String>
    private lateinit var coloredLabelXAxisRenderer: ColoredLabelXAxisRenderer

    override fun getLayoutResourceId(): Int = R.layout.fragment_bill_history

    override fun getAppTrackingPageName() = "bill_history"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // as? yields null for a missing or wrongly typed argument, and initViewModel then shows
        // the error screen.
        account = arguments?.get(PARAM_ACCOUNT) as? Accounts
        initViewModel()
    }

    override fun setActivityTitle() {
        activity?.title = resources.getString(R.string.billhistory)
    }

    private fun initViewModel() {
        ViewUtils.show(requireView().findViewById<ConstraintLayout>(R.id.billHistoryPage))
        val invoiceSummary = account?.invoiceSummaries

        // A null account and an empty summary list both end here; the chart is never set up, so
        // billHistoryDataList stays uninitialised.
        if (invoiceSummary.isNullOrEmpty()) {
            showErrorScreen(resources.getString(R.string.generic_error_title), resources.getString(R.string.generic_error_message))
            return
        }
        // Must run before setupBillBars, which reads the minYData and maxYData set during this
        // call.
        billHistoryDataList = prepareBillHistoryBarData(invoiceSummary)
        setupBillBars()
        showContent()
    }

    private fun setupBillBars() {
        requireView().findViewById<BarChart>(R.id.billHistoryBar).disableZoom()
        requireView().findViewById<BarChart>(R.id.billHistoryBar).description = null
        requireView().findViewById<BarChart>(R.id.billHistoryBar).legend.isEnabled = false
        markerView =
            MarkerView(requireView().findViewById<BarChart>(R.id.billHistoryBar).context, R.layout.bill_history_marker_view)
        requireView().findViewById<BarChart>(R.id.billHistoryBar).marker = markerView
        // Needs billHistoryDataList to be set already; label i is the formatted issue date of bar
        // i.
        xAxisLabelList = getXAxisValues()
        coloredLabelXAxisRenderer =
            ColoredLabelXAxisRenderer(
                    requireView().findViewById<BarChart>(R.id.billHistoryBar).viewPortHandler,
                    requireView().findViewById<BarChart>(R.id.billHistoryBar).xAxis,
                    requireView().findViewById<BarChart>(R.id.billHistoryBar).getTransformer(YAxis.AxisDependency.LEFT)
            )
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setXAxis(
                xAxisLabelList, coloredLabelXAxisRenderer, ContextCompat.getColor(requireView().findViewById<BarChart>(R.id.billHistoryBar).context, R.color.text_light)
        )
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setLeftAxis(
                minYData,
                ContextCompat.getColor(requireView().findViewById<BarChart>(R.id.billHistoryBar).context, R.color.text_light)
        )
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setRightAxis()
        // The last argument is the shared height for credit bars, a short bar just below zero.
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setDataSet(
            billHistoryDataList,
            ContextCompat.getColor(requireView().findViewById<BarChart>(R.id.billHistoryBar).context, R.color.billing_bar_unselected_color),
            ContextCompat.getColor(requireView().findViewById<BarChart>(R.id.billHistoryBar).context, R.color.billing_bar_selected_color),
            maxYData * CREDIT_PERCENT
        )
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setBarWidth(resources.getDimension(R.dimen.bill_history_bar_width), resources.displayMetrics.widthPixels, billHistoryDataList.size)
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setOnChartGestureListener(scrollGestureListener)
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setOnChartValueSelectedListener(highlightListener)
        // highlight the latest values
        highLightValue = (billHistoryDataList.size - 1).toFloat()
        // The newest bill has the highest index, so this scrolls it into view.
        requireView().findViewById<BarChart>(R.id.billHistoryBar).moveViewToAnimated(
                highLightValue, 0f, YAxis.AxisDependency.LEFT, ANIMATION_DURATION
        )

        // The listener call is off here, so onValueSelected does not run and the next line fills
        // in the bill details directly.
        requireView().findViewById<BarChart>(R.id.billHistoryBar).highlightValue(highLightValue, 0, false)
        setBillData(billHistoryDataList[highLightValue.toInt()])
        // The colour and marker setup runs MARKER_ANIMATION_DURATION ms later; the view check
        // skips it if the view was destroyed in the meantime, since requireView would throw.
        requireView().findViewById<BarChart>(R.id.billHistoryBar).postDelayed({
            if (view == null) return@postDelayed
            (requireView().findViewById<BarChart>(R.id.billHistoryBar).data.dataSets[0] as IBarDataSet).getEntryForIndex(
                    highLightValue.toInt()
            ).run {
                setHighLightColor(this as BarEntry)
            }
        }, MARKER_ANIMATION_DURATION)
    }

    private fun setBillData(billData: BillViewData) {
        // The credit label shows only for negative amounts, and the total shows the absolute
        // value, so -12.5 appears as $12.50 next to the credit label.
        requireView().findViewById<TextView>(R.id.billAmountCredit).setVisibility(billData.billAmount < 0)
        requireView().findViewById<TextView>(R.id.billTotalAmount).text = String.format("$%.2f", abs(billData.billAmount))
        requireView().findViewById<TextView>(R.id.billIssuedDate).text = DateUtil.getFormattedDate(billData.issueDate, DateFormat.BILL_ISSUED_DATE_FORMAT)
    }

    //color update for selected item label to maintain the color inside bar chart
    private fun setHighLightColor(barEntry: BarEntry) {
        // Stored so onNothingSelected can restore this highlight and the renderer can colour this
        // bar's label.
        highLightValue = barEntry.x
        coloredLabelXAxisRenderer.highLightValue = highLightValue
        var color = R.color.billing_bar_selected_color
        //credit bill label setup
        markerView.findViewById<TextView>(R.id.markerTextView).text = ""
        // Only credit bars get marker text and the credit colour; for other bars the text stays
        // cleared. The marker shows the real amount because the bar height is the shared dummy
        // value, so -30 is shown as +$30.00.
        if (barEntry.y < 0) {
            color = R.color.billing_bar_credit_selected_color
            markerView.findViewById<TextView>(R.id.markerTextView).findViewById<TextView>(R.id.markerTextView).text =
                String.format("+$%.2f", abs(billHistoryDataList[barEntry.x.toInt()].billAmount))
        }
        (requireView().findViewById<BarChart>(R.id.billHistoryBar).data as BarData).getDataSetForEntry(barEntry).run {
            (this as BarDataSet).setHighLightColor(ContextCompat.getColor(requireView().findViewById<BarChart>(R.id.billHistoryBar).context, color))
        }
        // The label uses the same colour as the highlighted bar.
        coloredLabelXAxisRenderer.highlightColor = ContextCompat.getColor(requireView().findViewById<BarChart>(R.id.billHistoryBar).context, color)
        // Shifts the marker left by half the bar width to centre it, and up by twice the bar
        // height.
        requireView().findViewById<BarChart>(R.id.billHistoryBar).getBarBounds(barEntry).run {
            markerView.setOffset(-width() / 2.0f, -2 * height())
        }
    }

    private val scrollGestureListener =
        object : OnChartGestureListener {
            override fun onChartGestureStart(motionEvent: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartGestureEnd(motionEvent: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

            override fun onChartLongPressed(me: MotionEvent?) {}

            override fun onChartDoubleTapped(me: MotionEvent?) {}

            override fun onChartSingleTapped(me: MotionEvent?) {}

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {}

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

            // Only drag moves update the selection; each move highlights the centre bar, which in
            // turn calls highlightListener.
            override fun onChartTranslate(motionEvent: MotionEvent?, dX: Float, dY: Float) {
                if (motionEvent?.action == MotionEvent.ACTION_MOVE)
                    requireView().findViewById<BarChart>(R.id.billHistoryBar).handleScroll()
            }
        }

    private val highlightListener =
        object : OnChartValueSelectedListener {
            // When nothing is selected, this restores the last selected bar without calling the
            // listener again.
            override fun onNothingSelected() {
                Logger.debug("onNothing selected")
                requireView().findViewById<BarChart>(R.id.billHistoryBar).highlightValue(
                        highLightValue,
                        0,
                        false
                )
            }

            override fun onValueSelected(barEntry: Entry, highLight: Highlight?) {
                (barEntry as BarEntry).run {
                    setHighLightColor(this)
                    setBillData(billHistoryDataList[this.x.toInt()])
                    // Scrolls the chosen bar to the centre, which the padding from setBarWidth
                    // allows even for the first and last bars.
                    requireView().findViewById<BarChart>(R.id.billHistoryBar).centerViewToAnimated(
                            this.x,
                            0f,
                            YAxis.AxisDependency.LEFT,
                            ANIMATION_DURATION
                    )
                }
            }
        }

    /**
     * The labels follow billHistoryDataList, so they are in the same reversed order as the bars.
     */
    private fun getXAxisValues(): ArrayList<String> {
        val xAxis = ArrayList<String>()
        for (billData in billHistoryDataList) {
            xAxis.add(DateUtil.getFormattedDate(billData.issueDate, DateFormat.BILL_BAR_DATE_FORMAT))
        }
        return xAxis
    }

    private fun prepareBillHistoryBarData(invoiceSummary: List<InvoiceSummary>): List<BillViewData> {
        val billDataList = mutableListOf<BillViewData>()
        var i = 0f
        // The copy is reversed and the caller's list is left unchanged; summaries [A, B, C] give C
        // at x 0 and A at x 2.
        invoiceSummary.toMutableList().apply { reverse() }.forEach {
            billDataList.add(BillViewData(i++, it.billTotal.toFloat(), it.issueDate))
            minYData = min(minYData, it.billTotal.toFloat())
            maxYData = max(maxYData, it.billTotal.toFloat())
        }
        return billDataList
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Returns early when the chart was never set up, for example after the error screen.
        if (!::billHistoryDataList.isInitialized) return
        // Resets the zoom before the minimum scale is worked out again for the new screen width.
        requireView().findViewById<BarChart>(R.id.billHistoryBar).fitScreen()
        requireView().findViewById<BarChart>(R.id.billHistoryBar).setBarWidth(resources.getDimension(R.dimen.bill_history_bar_width), resources.displayMetrics.widthPixels, billHistoryDataList.size)
    }

    companion object {
        const val PARAM_ACCOUNT = "param_account"
        /**
         * Stores the account as a Parcelable under PARAM_ACCOUNT, where onViewCreated reads it
         * back.
         */
        fun newInstance(account: Accounts): BillHistoryFragment {
            return BillHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PARAM_ACCOUNT, account)
                }
            }
        }
    }
}
