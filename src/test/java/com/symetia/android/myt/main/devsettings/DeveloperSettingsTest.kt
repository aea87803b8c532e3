/*
 * Tests the developer tools reached from the profile tab: the environment switcher, the playground
 * with its feature toggles, push token and component guides, the SSO test links and the about
 * pages. Each test launches through SignInSteps and captures the activity the app starts. It
 * builds that activity with Robolectric.buildActivity and drives it with tap, which settles the
 * app after every click. Tests marked @LazyApplication(LazyLoad.ON) put off creating the
 * application, so their write to AppOnBackend.PREFERENCES comes before the application is created.
 * The snackbar checks move time forward by idling the main looper for fixed durations.
 */
package com.symetia.android.myt.main.devsettings

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.iid.FirebaseInstanceId
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.login.SignInSteps.launchOnProfile
import com.symetia.android.myt.login.SignInSteps.launchSignedInOnProfile
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.login.SignInSteps.prefs
import com.symetia.android.myt.login.SignInSteps.tap
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.util.API_URL_MOCK_KEY
import com.symetia.android.myt.util.ENVIRONMENT_KEY
import com.symetia.android.myt.util.EnvironmentManager
import com.symetia.android.myt.views.SymetiaEditText
import com.symetia.android.myt.views.TitleSubtitleWithRightButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Developer settings, about and the third-party libraries, from the app's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class DeveloperSettingsTest {

    /** Profile tab signed out, outside production: the environment button opens the switcher. */
    private fun openSwitcher(): EnvironmentSettingsActivity {
        // Starts signed out, where the environment button shows outside production;
        // productionOffersNoDeveloperOptions checks the opposite case.
        val main = launchOnProfile()
        tap(main, R.id.environmentButton)
        // The switcher is started for result, and the result code is asserted after Done.
        val started = shadowOf(main).nextStartedActivityForResult
        return Robolectric.buildActivity(EnvironmentSettingsActivity::class.java, started.intent).setup().get()
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun switchFromLoopbackToMockIsStoredAndUsedAtTheNextStart() {
        // The environment is written before openSwitcher launches the app, which the lazy
        // application allows.
        AppOnBackend.PREFERENCES[ENVIRONMENT_KEY] = "LOOPBACK"
        val switcher = openSwitcher()
        val list = switcher.findViewById<Spinner>(R.id.dropDownList)
        // The spinner's items are Environment.Type values, so selectedItem compares directly with
        // the enum.
        assertEquals(Environment.Type.LOOPBACK, list.selectedItem)
        assertEquals(View.GONE, switcher.findViewById<View>(R.id.mockView).visibility)
        // The position is the index of MOCK in Environment.Type.values(), so this relies on the
        // spinner listing the types in that same order.
        list.setSelection(Environment.Type.values().indexOf(Environment.Type.MOCK))
        AppHost.settle()
        assertEquals(View.VISIBLE, switcher.findViewById<View>(R.id.mockView).visibility)
        switcher.findViewById<EditText>(R.id.ipAddress).setText("127.0.0.1")
        // The later asserts expect this address and the backend's port to combine into
        // AppOnBackend.baseUrl().
        switcher.findViewById<EditText>(R.id.port).setText(AppOnBackend.backend().port().toString())
        tap(switcher, R.id.doneButton)
        assertTrue(switcher.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(switcher).resultCode)
        val prefs = prefs(switcher)
        // The environment is stored as the enum constant's name.
        assertEquals("MOCK", prefs.getString(ENVIRONMENT_KEY, null))
        assertEquals(AppOnBackend.baseUrl(), prefs.getString(API_URL_MOCK_KEY, null))
        // The app's data went with the old environment; the next start reads the stored choice.
        assertFalse(prefs.contains("GUIDED_ONBOARDING_FIRST_LAUNCH"))
        // A new EnvironmentManager over the same preferences reads the stored choice as the next
        // start would; both the API and OAuth URLs resolve to the stored mock URL.
        val next = EnvironmentManager(switcher, prefs).currentEnvironment
        assertEquals(Environment.Type.MOCK, next.type)
        assertEquals(AppOnBackend.baseUrl(), next.apiUrl)
        assertEquals(AppOnBackend.baseUrl(), next.oauthUrl)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun productionOffersNoDeveloperOptions() {
        AppOnBackend.PREFERENCES[ENVIRONMENT_KEY] = "PVT"
        val main = launchOnProfile()
        assertTrue(main.findViewById<View>(R.id.signInButton).isShown)
        assertFalse(main.findViewById<View>(R.id.environmentButton).isShown)
        assertFalse(main.findViewById<View>(R.id.developerPlaygroundButton).isShown)
    }

    @Test
    fun badAddressesShowFieldErrorsAndKeepTheSwitcherOpenWhileAHostNeedsNoPort() {
        val switcher = openSwitcher()
        val ip = switcher.findViewById<EditText>(R.id.ipAddress)
        val port = switcher.findViewById<EditText>(R.id.port)
        // Validation is checked in order: an empty address, then an address that does not parse,
        // then an empty port; each sets an error on its own field.
        ip.setText("")
        tap(switcher, R.id.doneButton)
        assertEquals(switcher.getString(R.string.invalid_ip_error), ip.error)
        ip.setText("not an address")
        tap(switcher, R.id.doneButton)
        assertEquals(switcher.getString(R.string.invalid_ip_error), ip.error)
        ip.setText("127.0.0.1")
        port.setText("")
        tap(switcher, R.id.doneButton)
        assertEquals(switcher.getString(R.string.invalid_port_error), port.error)
        assertFalse(switcher.isFinishing)
        // The failed attempts leave the switcher open and the stored mock URL unchanged.
        assertEquals(AppOnBackend.baseUrl(), prefs(switcher).getString(API_URL_MOCK_KEY, null))
        ip.setText("api.test.example")
        tap(switcher, R.id.doneButton)
        assertTrue(switcher.isFinishing)
        assertEquals("https://api.test.example", prefs(switcher).getString(API_URL_MOCK_KEY, null))
    }

    private fun openPlayground(main: MainActivity): DeveloperPlaygroundActivity {
        // The playground is started with a plain start, not for result.
        tap(main, R.id.developerPlaygroundButton)
        return Robolectric.buildActivity(DeveloperPlaygroundActivity::class.java,
            shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun <T : Activity> openGuide(playground: Activity, button: Int, guide: Class<T>): T {
        tap(playground, button)
        val intent = shadowOf(playground).nextStartedActivity
        // Checks the started component before building it, so a button that opens the wrong guide
        // fails here.
        assertEquals(guide.name, intent.component!!.className)
        return Robolectric.buildActivity(guide, intent).setup().get()
    }

    @Test
    fun playgroundSwitchesAdminModeAndItsToggleOverrideIsWhatTheAppReads() {
        // Signs in first, because the toggle is then checked against the signed-in personal
        // details page.
        val main = launchSignedInOnProfile()
        val playground = openPlayground(main)
        tap(playground, R.id.sfmcIsAdminMode)
        assertTrue(prefs(playground).getBoolean(SFMC_IS_SDK_ADMIN_MODE_KEY, false))
        // Each child of the container is cast to Switch and matched by its text, so the container
        // must hold only switches labelled with toggle names.
        tap(playground, R.id.editFeatureToggles)
        val toggles = playground.findViewById<LinearLayout>(R.id.featureToggleContainer)
        val edit = (0 until toggles.childCount).map { toggles.getChildAt(it) as Switch }
            .first { it.text == "profile_edit_personal_details" }
        // The toggle is on at first; the click turns it off.
        assertTrue(edit.isChecked)
        edit.performClick()
        // Back in the app, the personal details come without their edit buttons.
        tap(main, R.id.accountPreferencesButton)
        tap(main, R.id.personalDetailsButton)
        // Waits until the loaded personal details appear on the screen before checking the
        // buttons.
        AppHost.waitUntil { AppHost.screen(main).contains("0412") }
        // With the toggle off, the email row's edit button is hidden.
        assertFalse(main.findViewById<TitleSubtitleWithRightButton>(R.id.emailAddress).getRightButton().isShown)
        // The style guide shows the app's text appearances and colours.
        val styles = AppHost.screen(openGuide(playground, R.id.styleGuide, StyleGuideActivity::class.java))
        assertTrue(styles, styles.contains("Text.Heading.ExtraSmall") && styles.contains("primary_color"))
    }

    @Test
    fun playgroundShowsThePushTokenAndRegeneratesIt() {
        val playground = openPlayground(launchOnProfile())
        val token = playground.findViewById<TextView>(R.id.fcmToken)
        // The token fills in asynchronously, so the test polls until it is not empty.
        AppHost.waitUntil { token.text.isNotEmpty() }
        val first = token.text.toString()
        assertEquals(FirebaseInstanceId.getInstance().token, first)
        tap(playground, R.id.refreshToken)
        val refresh = playground.findViewById<Button>(R.id.refreshToken)
        // Waits until the token has changed and the button is enabled again before comparing with
        // the new token.
        AppHost.waitUntil { token.text.toString() != first && refresh.isEnabled }
        assertEquals(FirebaseInstanceId.getInstance().token, token.text.toString())
    }

    @Test
    fun editTextGuideFormatsTheExpiryDateAndValidatesIt() {
        val guide = openGuide(openPlayground(launchOnProfile()), R.id.symetiaEditText, EditTextGuideActivity::class.java)
        val field = guide.findViewById<SymetiaEditText>(R.id.telEdit)
        fun type(chars: String) {
            // Clears the field and inserts one character at a time at the cursor, as keys would
            // arrive.
            field.inputText = ""
            chars.forEach { field.getEditText().text.insert(field.getEditText().selectionEnd, it.toString()) }
        }
        type("129912")
        // Of the six digits typed, the formatted expiry keeps only the first four, as month/year:
        // "129912" becomes "12/99".
        assertEquals("12/99", field.inputText)
        tap(guide, R.id.btnValidate)
        assertFalse(field.hasErrorShown)
        // Month 13 is formatted without complaint; only the Validate tap flags it.
        type("1399")
        assertEquals("13/99", field.inputText)
        tap(guide, R.id.btnValidate)
        assertTrue(field.hasErrorShown)
    }

    /** A snack bar of the guide: its button, text, indicator colour, icon and close button, action, still shown after 4 s. */
    private data class Variant(val button: Int, val text: String, val colour: Int, val decorated: Boolean,
                               val action: String?, val stays: Boolean)

    @Test
    fun snackBarGuideShowsEachVariant() {
        val guide = openGuide(openPlayground(launchOnProfile()), R.id.symetiaSnackBar, SnackBarsGuideActivity::class.java)
        /**
         * Time on the main looper moves only when the test idles it, so the show, timeout and
         * dismiss delays follow the durations given below.
         */
        val looper = shadowOf(Looper.getMainLooper())
        val informal = guide.getColor(R.color.primary_color)
        val success = guide.getColor(R.color.success_color)
        val error = guide.getColor(R.color.alert_color)
        val variants = listOf(
            Variant(R.id.simpleSnackBar, "Simple toast message example", informal, false, null, false),
            Variant(R.id.longDurationSnackBar, "Long Duration toast message example", informal, false, null, false),
            Variant(R.id.indefiniteDurationSnackBar, "Indefinite Duration toast message example", informal, false, null, true),
            Variant(R.id.informalSnackBarWithCloseButton, "Informal toast with close button example", informal, true, null, false),
            Variant(R.id.informalSnackBarWithCloseAndActionButton, "Informal toast with close button example", informal, true, "Done", false),
            Variant(R.id.informalMulilineButton, "This is the multiline toast example. To close the toast you can swipe down on it", informal, true, null, false),
            Variant(R.id.successSnackBarWithCloseButton, "Success toast with close button example", success, true, null, false),
            Variant(R.id.successSnackBarWithCloseAndActionButton, "Success toast With Close And ActionButton", success, true, "Done", false),
            Variant(R.id.errorSnackBarWithCloseButton, "Error toast with close button example", error, true, null, false),
            Variant(R.id.errorSnackBarWithCloseAndActionButton, "Error toast With Close And ActionButton", error, true, "Retry", false))
        for ((button, text, colour, decorated, action, stays) in variants) {
            guide.findViewById<View>(button).performClick()
            // 400 ms lets the bar appear before its views are checked.
            looper.idleFor(Duration.ofMillis(400))
            val content = guide.findViewById<ViewGroup>(android.R.id.content)
            // The bar is read as the last child added to the activity's content view.
            val bar = content.getChildAt(content.childCount - 1)
            assertTrue(text, bar.isShown)
            assertEquals(text, bar.findViewById<TextView>(R.id.snackBarText).text.toString())
            assertEquals(colour, (bar.findViewById<View>(R.id.snackBarIndicatorColor).background as ColorDrawable).color)
            assertEquals(text, decorated, bar.findViewById<View>(R.id.snackBarIcon).isShown)
            assertEquals(decorated, bar.findViewById<View>(R.id.snackBarCloseButton).isShown)
            val actionView = bar.findViewById<TextView>(R.id.snackBarActionButton)
            assertEquals(action != null, actionView.isShown)
            if (action != null) {
                assertEquals(action, actionView.text.toString())
                // The action text takes the alert colour for "Retry" and the primary colour
                // otherwise.
                assertEquals(if (action == "Retry") error else informal, actionView.currentTextColor)
                actionView.performClick()
                // The guide's action shows a toast with the action's label, which proves the click
                // reached it.
                assertEquals(action, ShadowToast.getTextOfLatestToast())
            }
            // 4.4 s after the click, only the indefinite variant is still shown; the others have
            // timed out.
            looper.idleFor(Duration.ofMillis(4000))
            assertEquals(text, stays, bar.isShown)
        }
        // The close button and a swipe down dismiss the bar.
        for (close in listOf(true, false)) {
            // The multiline variant has a close button, so it serves for both ways of dismissing.
            guide.findViewById<View>(R.id.informalMulilineButton).performClick()
            looper.idleFor(Duration.ofMillis(400))
            val content = guide.findViewById<ViewGroup>(android.R.id.content)
            val bar = content.getChildAt(content.childCount - 1)
            if (close) bar.findViewById<View>(R.id.snackBarCloseButton).performClick()
            else for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to 100f)) {
                (bar as ViewGroup).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
            }
            looper.idleFor(Duration.ofMillis(400))
            // 400 ms after the close or the swipe, the bar is hidden.
            assertFalse(bar.isShown)
        }
    }

    @Test
    fun testSsoUrlsOpenThroughSingleSignOn() {
        val main = launchSignedInOnProfile()
        tap(main, R.id.testSsoUrlsButton)
        assertEquals(R.id.testSsoUrlsDest, main.navHostDestination())
        // A browser is installed so the app can open the SSO links.
        AppHost.installBrowser()
        // Outside production the dashboard is the FN1 one; each link leads through the sign-on to its page.
        for ((button, url) in listOf(R.id.dashboardSsoButton to MYTELSTRA_FN1_URL, R.id.myAccountSsoButton to MYACCOUNT_URL,
                R.id.communitySsoButton to COMMUNITY_PAGE_MARKET_PREFERENCE_FN1)) {
            tap(main, button)
            // Polls until a start carrying a URL is recorded; peek leaves it in the queue for the
            // next line.
            AppHost.waitUntil { shadowOf(main).peekNextStartedActivity()?.data != null }
            val sso = shadowOf(main).nextStartedActivity.dataString!!
            assertTrue(sso, sso.startsWith(AppOnBackend.baseUrl() + "/identity/ext/sso"))
            val conn = URL(sso).openConnection() as HttpURLConnection
            // Redirects are not followed, so the SSO endpoint's own Location header can be
            // compared with the target page.
            conn.instanceFollowRedirects = false
            assertEquals(url, conn.getHeaderField("Location"))
        }
    }

    @Test
    fun aboutShowsTheVersionAndTheThirdPartyLibraries() {
        val main = launchOnProfile()
        tap(main, R.id.aboutMySymetiaButton)
        assertEquals(R.id.aboutDest, main.navHostDestination())
        // The about page fills in asynchronously, so each text is polled for.
        AppHost.waitUntil { AppHost.screen(main).contains("1.0.0.1048") }
        AppHost.waitUntil { AppHost.screen(main).contains("My Symetia lets you see and manage your services") }
        tap(main, R.id.thirdPartyLibrariesBtn)
        assertEquals(R.id.thirdPartyLibrariesDest, main.navHostDestination())
        val list = main.findViewById<RecyclerView>(R.id.libraryRecyclerView)
        // The library list must hold at least one entry, and the screen must show the AndroidX
        // entry.
        assertTrue(list.adapter!!.itemCount > 0)
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("Android Jetpack (AndroidX)"))
    }
}
