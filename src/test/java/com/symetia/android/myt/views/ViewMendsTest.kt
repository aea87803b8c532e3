package com.symetia.android.myt.views

import android.app.Application
import android.util.Log
import com.symetia.android.myt.util.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The logger writes what it builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewMendsTest {

    @Test
    fun loggerWritesOnlyWhenEnabled() {
        ShadowLog.clear()
        Logger.LOGGING_ENABLED = false
        Logger.info("hidden %s", "line")
        Logger.LOGGING_ENABLED = true
        try {
            Logger.error("failed %d times", 3)
        } finally {
            Logger.LOGGING_ENABLED = false
        }
        val logs = ShadowLog.getLogsForTag("MySymetia")
        assertEquals(1, logs.size)
        assertEquals(Log.ERROR, logs[0].type)
        assertTrue(logs[0].msg.endsWith(": failed 3 times"))
    }
}
