/*
 * Robolectric tests of the logger's on/off switch and of the usage display when a usage has no
 * data allowance. The logger test changes the shared static LOGGING_ENABLED flag and reads the log
 * that Robolectric captures by tag, so it clears that log first and turns the flag off again
 * afterwards.
 */
package com.symetia.android.myt.views

import android.app.Application
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import com.symetia.android.myt.R
import com.symetia.android.myt.util.Logger
import com.symetia.android.myt.views.vo.UsageViewVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.Date

/** The logger writes what it builds; a usage view shows what its usage has. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewMendsTest {

    @Test
    fun loggerWritesOnlyWhenEnabled() {
        // Clearing removes entries from earlier tests, so the count of 1 refers only to what this
        // test logs.
        ShadowLog.clear()
        Logger.LOGGING_ENABLED = false
        Logger.info("hidden %s", "line")
        Logger.LOGGING_ENABLED = true
        try {
            Logger.error("failed %d times", 3)
        } finally {
            // The flag is static, so it is reset in finally to stop later tests inheriting it even
            // if error() throws.
            Logger.LOGGING_ENABLED = false
        }
        val logs = ShadowLog.getLogsForTag("MySymetia")
        assertEquals(1, logs.size)
        assertEquals(Log.ERROR, logs[0].type)
        // Only the tail is checked: the format arguments turn "%d" into 3, and the message carries
        // a prefix before ": ".
        assertTrue(logs[0].msg.endsWith(": failed 3 times"))
    }

    @Test
    fun daysUsageWithoutADataAllowanceShowsItsTextAndNoBar() {
        val view = UsageDisplayView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // One day in milliseconds is 86,400,000.
        val day = 24 * 3600 * 1000L
        // The bill period runs from 10 days ago to 20 days ahead, and the builder is given no data
        // allowance.
        view.setDaysUsage(UsageViewVO.Builder().lastBillDate(Date(System.currentTimeMillis() - 10 * day))
            .nextBillDate(Date(System.currentTimeMillis() + 20 * day)).build(), Date())
        assertEquals(View.GONE, view.findViewById<View>(R.id.usageBar).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.usageMissingText).visibility)
    }
}
