/*
 * Wraps a TextView in ProgressWrapperView, using the app theme, and switches it between content,
 * progress and error states. Each state is checked by reading the view's own child views by id.
 */
package com.symetia.android.myt.views

import android.app.Application
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.TextView
import com.symetia.android.myt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The loading, content and error states every screen shows through ProgressWrapperView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressWrapperViewTest {

    /**
     * The app theme is applied, so the wrapper's layout can resolve the theme attributes it uses.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun switchesBetweenContentLoadingAndErrorWithItsButtons() {
        val content = TextView(context)
        val wrapper = ProgressWrapperView(context, content)
        // A new wrapper starts out showing its content.
        assertTrue(wrapper.isContentVisible())

        wrapper.showProgress("Loading bills")
        assertTrue(wrapper.isProgressVisible())
        assertEquals("Loading bills", wrapper.findViewById<TextView>(R.id.progressMessage).text.toString())

        var retries = 0
        // The nulls and the 0 fill the optional parameters; only two button entries are passed, so
        // the third slot gets none.
        wrapper.showError("Something went wrong", "Try again later", null, null, null, null, null, 0,
            ProgressWrapperView.ButtonInfo("Retry", View.OnClickListener { retries++ }),
            ProgressWrapperView.ButtonInfo("Call us", null))
        assertTrue(wrapper.isErrorVisible())
        assertEquals("Something went wrong", wrapper.findViewById<TextView>(R.id.progressError).text.toString())
        assertEquals("Try again later", wrapper.getErrorPrimaryText()!!.text.toString())
        // With these arguments, the clickable-text view stays GONE.
        assertEquals(View.GONE, wrapper.getErrorClickableText()!!.visibility)
        val retry = wrapper.getErrorButton()!!
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals("Retry", retry.text.toString())
        retry.performClick()
        // The Retry listener ran exactly once for one click.
        assertEquals(1, retries)
        // A button without a listener is hidden; a slot with no entry stays hidden.
        assertEquals(View.GONE, wrapper.findViewById<Button>(R.id.progressErrorButton2).visibility)
        assertEquals(View.GONE, wrapper.findViewById<Button>(R.id.progressErrorButton3).visibility)

        // showContent switches back from the error state.
        wrapper.showContent()
        assertTrue(wrapper.isContentVisible())
    }

    @Test
    fun fullScreenErrorKeepsTheNetworkTextsAndTakesTheServerTexts() {
        val wrapper = ProgressWrapperView(context, TextView(context))
        // With true, the network heading from resources is kept and the server texts are ignored;
        // with false as the last argument, the pull-down hint stays hidden.
        wrapper.showErrorScreen(true, "Server heading", "Server text", false)
        assertTrue(wrapper.isErrorVisible())
        assertEquals(context.getString(R.string.inline_fullscreen_refresh_view_network_error_heading),
            wrapper.findViewById<TextView>(R.id.errorHeading).text.toString())
        assertEquals(View.GONE, wrapper.findViewById<TextView>(R.id.pullDownText).visibility)

        // With false, the server heading and text are shown instead.
        wrapper.showErrorScreen(false, "Server heading", "Server text", true)
        assertEquals("Server heading", wrapper.findViewById<TextView>(R.id.errorHeading).text.toString())
        assertEquals("Server text", wrapper.findViewById<TextView>(R.id.errorPrimaryText).text.toString())
        // In this server error case, the animated icon is shown and the network icon is hidden.
        assertEquals(View.VISIBLE, wrapper.findViewById<View>(R.id.errorIconAnim).visibility)
        assertEquals(View.GONE, wrapper.findViewById<View>(R.id.networkErrorIcon).visibility)
    }
}
