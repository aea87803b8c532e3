/*
 * Shows a usage summary made of a title, a bar (UsageBarView) and several text lines, filled
 * either from data usage in a UsageViewVO or from billing-cycle days. The init block inflates the
 * layout and reads styled attributes into two private flags, which setDataUsageWithBars later uses
 * to decide which text lines to fill. Data goes from setDataUsage to setDataUsageWithBars when
 * there is an allowance, or to setMissingUsageText when there is not. The setDaysUsage overloads
 * all end in showDaysUsage. isShapeable must be set before setDataUsage, because the bar and
 * remaining text read it at that moment, while segmented is overwritten by each setDataUsage call.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.symetia.android.myt.views.util.DateFormatingUtils
import com.symetia.android.myt.views.util.ViewUtils
import com.symetia.android.myt.views.util.hide
import com.symetia.android.myt.views.util.show
import com.symetia.android.myt.views.vo.UsageViewVO
import java.text.DecimalFormat
import java.util.Date
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class UsageDisplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = R.attr.usageDisplayViewStyle) :
    RelativeLayout(context, attrs, defStyle) {
    /**
     * Set from the showDaysRemaining attribute in init. When true, setDataUsageWithBars shows the
     * remaining-days line and hides the used-of-quota summary; when false it does the reverse.
     */
    private var showRemainingDays = false
    /**
     * Read once in init. When true, setDataUsageWithBars replaces the title with the used-of-quota
     * text.
     */
    private var showUsageInsteadOfTitle = false

    /**
     * Set if usage being shown is for shaped mode
     */
    var isShapeable = false
    /**
     * When true, the bar is drawn as two segments (current device and other devices) instead of a
     * single percentage.
     */
    var segmented = false

    /**
     * Chooses in showDaysUsage between a bar plus remaining text (BAR) and a single missing-usage
     * line with the bar hidden (TEXT).
     */
    enum class DisplayType {
        TEXT, BAR
    }

    /**
     * Sets the data usage to be displayed
     *
     * @param usage Data usage to show
     */
    fun setDataUsage(usage: UsageViewVO, isSegmented: Boolean = false) {
        this.segmented = isSegmented
        // Without an allowance, the bar and summary are hidden and only an estimated-usage line is
        // shown.
        if (usage.hasDataAllowance()) {
            setDataUsageWithBars(usage)
        } else {
            setMissingUsageText(getEstimatedDataUsageText(usage))
        }
    }

    /**
     * Sets the data usage to be displayed
     *
     * @param usage Data usage to show
     */
    fun setUsageWithRemainingDays(usage: UsageViewVO, remainingDays: String) {
        // The remaining text is set to the dark colour before setDataUsage fills it, and
        // segmentation is switched off. The caller's days string then replaces whatever
        // setDataUsageWithBars wrote into the remaining-days line.
        val remainValue = findViewById<TextView>(R.id.remainingText)
        remainValue.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        setDataUsage(usage, false)
        ViewUtils.setTextOrHide(findViewById<TextView>(R.id.usageRemainingDaysText), remainingDays)
    }

    /**
     * Replaces whatever remaining text the data or days path wrote, together with its colour.
     */
    fun setRemainingTextColor(remaining: String, color: Int) {
        ViewUtils.setTextOrHide(findViewById<TextView>(R.id.remainingText), remaining)
        findViewById<TextView>(R.id.remainingText).setTextColor(color)
    }

    fun hideRemainingText() {
        ViewUtils.hide(findViewById<TextView>(R.id.remainingText))
    }

    @JvmOverloads
    fun setDaysUsage(startDate: Date, endDate: Date, today: Date = Date()) {
        // Marks the bar as a days bar before the day-count overload runs; daysLeft counts from
        // today, which defaults to now, to the end date.
        findViewById<UsageBarView>(R.id.usageBar).isDataUsageBar = false
        val daysLeft = DateFormatingUtils.getDaysBetween(today, endDate)
        setDaysUsage(startDate, endDate, daysLeft)
    }

    fun setDaysUsage(startDate: Date, endDate: Date, daysRemaining: Int) {
        val daysInTotal = DateFormatingUtils.getDaysBetween(startDate, endDate)
        // Example: a 30-day cycle with 12 days left gives (30 - 12) / 30 = 0.6. A zero-length
        // cycle yields 0 instead of dividing by zero, a negative remaining count clamps to 1, and
        // a count above the total clamps to 0.
        val percentage = if (daysInTotal == 0) {
            0f
        } else {
            clampPercentage((daysInTotal - daysRemaining) / daysInTotal.toFloat())
        }
        showDaysUsage(DisplayType.BAR, percentage, getRemainingDaysUsageText(daysRemaining))
    }

    /**
     * Both branches pass the same percentage and text, so a usage without a data allowance shows
     * the days as plain text with no bar. The percentage uses today, while the text counts from
     * the current time.
     */
    fun setDaysUsage(usage: UsageViewVO, today: Date) {
        if (usage.hasDataAllowance()) {
            showDaysUsage(DisplayType.BAR, usage.getPercentageOfDaysUsed(today), getRemainingDaysUsageText(usage))
        } else {
            showDaysUsage(DisplayType.TEXT, usage.getPercentageOfDaysUsed(today), getRemainingDaysUsageText(usage))
        }
    }

    /**
     * The summary line is hidden in both cases. TEXT goes through setMissingUsageText, which also
     * hides the bar, while BAR writes the days text into the remaining line and fills and shows
     * the bar.
     */
    private fun showDaysUsage(displayType: DisplayType, percentage: Float, usage: String) {
        findViewById<TextView>(R.id.usageSummaryText).visibility = GONE
        if (displayType == DisplayType.TEXT) {
            setMissingUsageText(usage)
        } else {
            ViewUtils.setTextOrHide(findViewById<TextView>(R.id.remainingText), usage)
            findViewById<UsageBarView>(R.id.usageBar).setPercentage(percentage, false)
            ViewUtils.show(findViewById<UsageBarView>(R.id.usageBar))
        }
    }

    /**
     * Converts the VO's 0..100 percentages into fractions, so 25 becomes 0.25. The current device
     * segment is added first in the dark primary colour, then other devices in the primary colour.
     * Nothing is cleared here; setDataUsageWithBars calls clear() before it.
     */
    fun addSharedDataIndividualUsage(usage: UsageViewVO) {
        //UsageViewVo should contain currentDeviceDataUsedPercentage and otherDevicesDataUsedPercentage
        findViewById<UsageBarView>(R.id.usageBar).addBarSegment(
            UsageBarView.BarSegment(
                usage.currentDeviceDataUsedPercentage / 100f,
                R.color.primary_color_dark
            )
        )
        findViewById<UsageBarView>(R.id.usageBar).addBarSegment(
            UsageBarView.BarSegment(
                usage.otherDevicesDataUsedPercentage / 100f,
                R.color.primary_color
            )
        )
    }

    /**
     * Sets the text to be displayed as the title
     *
     * @param titleRes Title to display
     */
    fun setTitle(@StringRes titleRes: Int) {
        findViewById<TextView>(R.id.titleText).setText(titleRes)
    }

    /**
     * Sets the text to be displayed as the title
     *
     * @param title Title to display
     */
    fun setTitle(title: CharSequence) {
        findViewById<TextView>(R.id.titleText).text = title
    }

    /**
     * Counts the remaining billing-cycle days from the moment of the call.
     */
    private fun getRemainingDaysUsageText(usage: UsageViewVO): String {
        return getRemainingDaysUsageText(usage.getRemainingDaysInBillingCycle(Date()))
    }

    /**
     * The count is both the plural selector and the format argument, so 1 and 5 can pick different
     * plural forms of the template.
     */
    private fun getRemainingDaysUsageText(daysRemaining: Int): String {
        return resources.getQuantityString(
            R.plurals.days_left_format_template,
            daysRemaining,
            daysRemaining
        )
    }

    /**
     * Prefers the VO's preformatted used and available strings. Otherwise it builds them with
     * DATA_FORMATTER, so 1.456 and "GB" become "1.46GB" with no space. The fallback requires
     * usedAmount and usedUnit, because !! throws NullPointerException when either is null.
     */
    private fun getUsedDataUsageText(usage: UsageViewVO): String {
        val usedDisplay = usage.usedDisplay
        return if (usedDisplay != null) {
            resources.getString(R.string.used_data_format_template, usedDisplay, usage.availableDisplay)
        } else {
            val usedAmount = usage.usedAmount!!
            val usedUnit = usage.usedUnit!!

            val usedText = DATA_FORMATTER.format(usedAmount) + usedUnit
            val quotaText = DATA_FORMATTER.format(usage.quotaAmount) + usage.quotaUnit

            return resources.getString(R.string.used_data_format_template, usedText, quotaText)
        }
    }

    /**
     * Same fallback pattern as above: usageRemaining 2.5 with unit "GB" gives "2.5GB".
     */
    private fun getRemainingDataUsageText(usage: UsageViewVO): String {
        val remainingDisplay = usage.remainingDisplay
        return if (remainingDisplay != null) {
            resources.getString(R.string.remaining_data_format_template, remainingDisplay)
        } else {
            resources.getString(
                R.string.remaining_data_format_template,
                DATA_FORMATTER.format(usage.usageRemaining) + usage.quotaUnit
            )
        }
    }

    /**
     * Zero or negative remaining selects the shaping-on message. Otherwise the amount and unit are
     * passed as separate template arguments rather than joined.
     */
    private fun getShapeableRemainingDataUsageText(usage: UsageViewVO): String {
        return if (usage.usageRemaining <= 0.0) {
            resources.getString(R.string.remaining_data_universe_shaping_on)
        } else {
            resources.getString(
                R.string.remaining_data_format_universe_template,
                DATA_FORMATTER.format(usage.usageRemaining), usage.quotaUnit
            )
        }
    }

    /**
     * Joins the raw usedAmount to its unit without DATA_FORMATTER. A null unit puts the
     * not-available string into the estimated-usage template instead.
     */
    private fun getEstimatedDataUsageText(usage: UsageViewVO): String {
        val estimatedUsage: String = if (usage.usedUnit != null) {
            "" + usage.usedAmount + usage.usedUnit
        } else {
            context.getString(R.string.not_available)
        }
        return context.getString(R.string.estimated_data_usage, estimatedUsage)
    }

    /**
     * Hides both the bar and the summary so that only the missing-usage line is visible.
     */
    private fun setMissingUsageText(text: String) {
        ViewUtils.hide(findViewById<UsageBarView>(R.id.usageBar), findViewById<TextView>(R.id.usageSummaryText))
        ViewUtils.setTextOrHide(findViewById<TextView>(R.id.usageMissingText), text)
    }

    /**
     * Texts are chosen first from the two flags. The bar is then cleared, reconfigured for data
     * and shaping, filled and shown. Last, the remaining line gets the shaping text, the excess
     * text or the plain remaining text.
     */
    private fun setDataUsageWithBars(usage: UsageViewVO) {
        if (showUsageInsteadOfTitle) {
            setTitle(getUsedDataUsageText(usage))
        }
        if (showRemainingDays) {
            ViewUtils.setTextOrHide(
                findViewById<TextView>(R.id.usageRemainingDaysText),
                getRemainingDaysUsageText(usage)
            )
            ViewUtils.hide(findViewById<TextView>(R.id.usageSummaryText))
        } else {
            ViewUtils.setTextOrHide(
                findViewById<TextView>(R.id.usageSummaryText),
                getUsedDataUsageText(usage)
            )
            ViewUtils.hide(findViewById<TextView>(R.id.usageRemainingDaysText))
        }

        findViewById<UsageBarView>(R.id.usageBar).isDataUsageBar = true
        // Clearing drops segments from an earlier call before either the segmented or the
        // single-percentage fill.
        findViewById<UsageBarView>(R.id.usageBar).clear()
        findViewById<UsageBarView>(R.id.usageBar).isShapeable = isShapeable
        if (segmented) addSharedDataIndividualUsage(usage)
        else findViewById<UsageBarView>(R.id.usageBar).setPercentage(usage.percentageOfQuotaUsed)
        ViewUtils.show(findViewById<UsageBarView>(R.id.usageBar))
        if (isShapeable) {
            ViewUtils.setTextOrHide(
                findViewById<TextView>(R.id.remainingText),
                getShapeableRemainingDataUsageText(usage)
            )
        } else {
            // Excess is shown by its magnitude, so an excessUsageAmount of -1.234 is rendered as
            // 1.23 followed by the quota unit.
            if (usage.isUsageInExcess) {
                val excessAmount = context.getString(
                    R.string.reskin_usage_display_excess_data_used,
                    DATA_FORMATTER.format(abs(usage.excessUsageAmount)),
                    usage.quotaUnit
                )
                ViewUtils.setTextOrHide(findViewById<TextView>(R.id.remainingText), excessAmount)
            } else {
                ViewUtils.setTextOrHide(findViewById<TextView>(R.id.remainingText), getRemainingDataUsageText(usage))
            }

        }
    }

    companion object {
        /**
         * Up to two decimals with trailing zeros dropped, so 3.0 becomes "3" and 0.125 becomes
         * "0.12" under DecimalFormat's default half-even rounding.
         */
        private val DATA_FORMATTER = DecimalFormat("#.##")

        // Keeps the value within the range 0..1
        private fun clampPercentage(value: Float): Float {
            return max(0f, min(1f, value))
        }
    }

    /**
     * This block comes after the property initialisers, so the attribute values overwrite their
     * false defaults rather than being reset by them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_usage_display, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.UsageDisplayView, defStyle, 0)
        try {
            findViewById<TextView>(R.id.titleText).text = a.getString(R.styleable.UsageDisplayView_titleText)
            // -1 marks a missing titleSize attribute, so the title keeps its layout size unless
            // the attribute is set.
            val titleTextSize = a.getDimensionPixelSize(R.styleable.UsageDisplayView_titleSize, -1).toFloat()
            if (titleTextSize >= 0) {
                findViewById<TextView>(R.id.titleText).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            }
            showRemainingDays = a.getBoolean(R.styleable.UsageDisplayView_showDaysRemaining, false)
            showUsageInsteadOfTitle = a.getBoolean(R.styleable.UsageDisplayView_showUsageInsteadOfTitle, false)
        } finally {
            // The typed array is recycled even if reading an attribute throws.
            a.recycle()
        }
    }
}
