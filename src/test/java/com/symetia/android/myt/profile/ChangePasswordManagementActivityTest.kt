/*
 * Drives ChangePasswordManagementActivity under Robolectric through its two outcomes. The start
 * intent wraps a page intent, and setup makes the activity launch that page. The test then either
 * delivers a redirect through newIntent before the activity resumes, or resumes it with no
 * redirect. A success redirect must yield RESULT_OK with an intent that ChangePasswordResponse can
 * parse. Coming back without one must yield RESULT_CANCELED and no data.
 */
package com.symetia.android.myt.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChangePasswordManagementActivityTest {

    /**
     * The page's parameters sit in the fragment after #, so the dataString check shows the whole
     * URL survived being wrapped in the start intent.
     */
    private val pageUrl = "http://127.0.0.1/changepassword?style=app#login_hint=ann&firstname=Ann"

    /** Starts the management activity as ChangePasswordService does and checks the page opens. */
    private fun openChangePasswordPage() =
        Robolectric.buildActivity(
            ChangePasswordManagementActivity::class.java,
            ChangePasswordManagementActivity.createChangePasswordStartIntent(
                RuntimeEnvironment.getApplication(),
                Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl))
            )
        ).setup().also {
            // The activity started during setup must carry exactly the page URL handed to
            // createChangePasswordStartIntent.
            val page = shadowOf(it.get()).nextStartedActivity
            assertEquals(pageUrl, page.dataString)
            // The activity must stay open while the page is shown; finishing here would end the
            // flow before any redirect could arrive.
            assertFalse(it.get().isFinishing)
        }

    /**
     * Returns the result intent set after a redirect with success=[success]. It first asserts that
     * the activity finished with RESULT_OK, so callers only parse the payload.
     */
    private fun redirect(success: String): Intent? {
        val controller = openChangePasswordPage()
        // Stopping first makes the later restart and resume a return to the front, which is when
        // the redirect is delivered.
        controller.pause().stop()
        controller.newIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("com.symetia.android.myt://changepassword?success=$success"))
        ).restart().resume()
        val shadow = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        return shadow.resultIntent
    }

    @Test
    fun successfulChangeIsHandedBack() {
        // Each !! fails the test if the result intent or the parsed response is null.
        assertTrue(ChangePasswordResponse.fromIntent(redirect("true")!!)!!.isSuccess)
    }

    @Test
    fun closingThePageCancels() {
        val controller = openChangePasswordPage()
        // With no newIntent between stop and restart, the user came back without a redirect, and
        // that must be treated as a cancel.
        controller.pause().stop().restart().resume()
        val shadow = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadow.resultCode)
        assertNull(shadow.resultIntent)
    }
}
