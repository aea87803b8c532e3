/*
 * Robolectric tests of the date helpers and the view and text helpers. The date tests cover
 * formatting in a given zone, parsing that returns null on bad input, and counting whole days and
 * months. The text tests cover setting or hiding text, bolding a substring, replacing a colour's
 * alpha and turning HTML into spans. Dates are built in UTC through utc(). The daylight-saving
 * test is the exception: it switches the process-wide default zone to Sydney and restores it in
 * finally.
 */
package com.symetia.android.myt.views.util

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** The date and text formatting helpers the screens use. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattingHelpersTest {

    /**
     * month is 1-based here and is converted to Calendar's 0-based month.
     */
    private fun utc(year: Int, month: Int, day: Int, hour: Int = 0): Date =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() zeroes every field, including seconds and milliseconds, so the built dates
            // are exact.
            clear()
            set(year, month - 1, day, hour, 0)
        }.time

    @Test
    fun datesAreFormattedParsedAndCounted() {
        val date = utc(2020, 3, 1, 20)
        // 20:00 UTC is already the next day at GMT+10.
        assertEquals("02 Mar 2020", DateFormatingUtils.formatInAEST(date, DateFormatingUtils.DATE_DISPLAY_FORMAT))
        // Formatted in UTC, the same instant stays on the 1st, which shows the zone argument is
        // honoured.
        assertEquals("01/03/20", DateFormatingUtils.format(date, DateFormatingUtils.DATE_DISPLAY_FORMAT_ABBREV_WITH_SLASH, TimeZone.getTimeZone("UTC")))
        assertNull(DateFormatingUtils.format(null))
        assertNull(DateFormatingUtils.parse("not a date", DateFormatingUtils.DATE_DISPLAY_FORMAT))

        // From midnight on the 1st to 23:00 on the 2nd is 47 hours, and the expected count is 1,
        // so partial days are dropped.
        assertEquals(1, DateFormatingUtils.getDaysBetween(utc(2020, 3, 1), utc(2020, 3, 2, 23)))
        // With the dates reversed the expected count is 0, not a negative number.
        assertEquals(0, DateFormatingUtils.getDaysBetween(utc(2020, 3, 2), utc(2020, 3, 1)))
        assertEquals(1, DateFormatingUtils.getMonthsBetweenDates(utc(2020, 10, 15, 12), utc(2020, 11, 14, 12)))
        assertEquals(2, DateFormatingUtils.getMonthsBetweenDates(utc(2020, 11, 15, 12), utc(2020, 10, 15, 12)))
    }

    @Test
    fun daysWithoutTimeCountWholeDaysUpToTheDayDaylightSavingEnds() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        try {
            // noon() builds dates in the default zone, here Sydney, at midday.
            fun noon(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.time
            // The expected count of 217 comes from 30+31+30+31+31+29+31 days from the start
            // through March, using 2020's 29-day February, plus 4 more days. The span crosses both
            // daylight-saving changes, yet whole calendar days are expected.
            assertEquals(217, DateFormatingUtils.getDaysWithoutTimeBetween(noon(2019, 9, 1), noon(2020, 4, 5)))
        } finally {
            // The default zone is shared by the whole process, so it is put back even if the
            // assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun textIsShownHiddenStyledAndParsed() {
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setTextOrHide("Data left")
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Data left", view.text.toString())
        // A string holding only spaces hides the view and leaves its earlier text in place.
        ViewUtils.setTextOrHide(view, "  ")
        assertEquals(View.GONE, view.visibility)
        assertEquals("Data left", view.text.toString())

        // "10" occurs twice, and only one bold span is expected, starting at index 4, so only the
        // first occurrence is styled.
        val bold = "Pay 10 of 10".setBold("10")
        val spans = bold.getSpans(0, bold.length, StyleSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Typeface.BOLD, spans[0].style)
        assertEquals(4, bold.getSpanStart(spans[0]))

        // The colour's alpha of 255 becomes 15, and its red, green and blue values are kept.
        assertEquals(Color.argb(15, 1, 2, 3), Color.argb(255, 1, 2, 3).getColorWithAlpha())

        // The <b> tag is removed from the text and becomes a single bold StyleSpan.
        val html: Spanned = ViewUtils.getHtmlText("Your <b>bill</b> is ready")!!
        assertEquals("Your bill is ready", html.toString())
        assertEquals(1, html.getSpans(0, html.length, StyleSpan::class.java).size)
        assertNull(ViewUtils.getHtmlText(null))
    }
}
