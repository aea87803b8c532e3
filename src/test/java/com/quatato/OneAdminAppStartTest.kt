/*
 * Exercises the SDK's admin mode end to end under Robolectric with the AppOnBackend shadow. Each
 * test starts from the splash screen through launch(), and most sign in through the chip. Tests
 * act only through touch events, clicks and window lookups. They then check what the backend
 * recorded under tracking(...) while holding the backend's lock, since that data is written from
 * other threads. Helpers find views across every window through WindowManagerGlobal, and they open
 * a highlighted element's popover by clicking highlight views until a matching view appears.
 * AppHost.waitUntil and settle cover work that finishes off the test thread.
 */
package com.quatato

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.quatato.OneAppStartTest.Companion.tracking
import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments
import com.quatato.trackoption.TrackOptionActivity
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.main.SplashActivity
import com.symetia.android.myt.main.devsettings.SFMC_IS_SDK_ADMIN_MODE_KEY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The tracking SDK in admin mode (developer setting on), from the app's start on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
@LazyApplication(LazyLoad.ON)
class OneAdminAppStartTest {

    @Before
    fun adminMode() {
        // Both steps run before launch, so the app starts in admin mode with no SDK state left
        // from earlier tests.
        OneAppStartTest.resetSdk()
        AppOnBackend.PREFERENCES[SFMC_IS_SDK_ADMIN_MODE_KEY] = true
    }

    @Test
    fun theChipOnTheMainScreenOpensTheAdminSignInWhichFindsTheWorkspace() {
        val main = launch()
        signInAsAdmin(main)
        // After sign-in, NetworkController holds the workspace id that the backend returned, and
        // the chip is still visible over the main screen.
        assertEquals("ws-symetia", NetworkController.getInstance().workspaceId)
        assertEquals(View.VISIBLE, chip().visibility)
    }

    @Test
    fun aTapAfterSignInLoadsTheRegionsOfTheScreenAndHighlightsThem() {
        val main = launch()
        signInAsAdmin(main)
        // The decor view's child count is noted before the tap. Highlights are added as extra
        // children, so a larger count means they were drawn.
        val decorChildren = (main.get().window.decorView as ViewGroup).childCount
        tap(chip())
        AppHost.waitUntil { created().isNotEmpty() }
        AppHost.waitUntil { (main.get().window.decorView as ViewGroup).childCount > decorChildren }
        // created() already leaves out the bonusOffer region, so only regions created by this tap
        // are checked against the prefix.
        assertTrue(created().toString(), created().all { it.startsWith("android://exampleapp/") })
    }

    @Test
    fun aWrongAdminPasswordIsRefusedOnTheSignInScreen() {
        val main = launch()
        val login = openAdminSignIn(main).get()
        submit(login, "designer@example.com", "wrong")
        AppHost.waitUntil { error(login).text.isNotEmpty() }
        // The sign-in screen stays open, not finishing, and shows the incorrect username or
        // password message from the app's resources.
        assertEquals(login.getString(R.string.th_incorrect_username_or_password_message), error(login).text.toString())
        assertFalse(login.isFinishing)
    }

    @Test
    fun outsidePreviewTheAppsInteractionsAreNotSent() {
        val main = launch()
        One.getInstance(main.get()).sendInteraction("/designTime")
        AppHost.settle(1000)
        // Even after a second of settling, sendInteraction outside preview leaves the received
        // list empty.
        assertEquals(0, synchronized(AppOnBackend.backend()) { tracking("received").size() })
    }

    @Test
    fun aSignedInAdminCreatesATouchpoint() {
        signInAsAdmin(launch())
        var id: String? = null
        // The callback sets id only when the result has a value, so a failed create leaves it null
        // and waitUntil keeps waiting.
        OneInternalProvider.getTouchpointsRepository().create(CreateTouchpointArguments("Offers", "android://exampleapp/offers"), null) { id = it.value?.id }
        AppHost.waitUntil { id != null }
        val kept = synchronized(AppOnBackend.backend()) { tracking("touchpoints").single().asJsonObject }
        assertEquals(id, kept.get("id").asString)
        assertEquals("android://exampleapp/offers", kept.get("uri").asString)
    }

    @Test
    fun aLongPressOpensThePreviewOfTheLiveReleaseInWhichTheAppsInteractionsAreSent() {
        val main = launch()
        signInAsAdmin(main)
        // longPress holds the touch for 800 ms, and the chip then reappears once the preview of
        // the live release is open.
        longPress(chip())
        AppHost.waitUntil { chip().visibility == View.VISIBLE }
        tap(chip())
        var live: View? = null
        // The lookup result is kept in live from inside the lambda, so the view can be clicked
        // once it is shown.
        AppHost.waitUntil { live = windowView(R.id.preview_panel_bottom_radiobutton_live); live?.isShown == true }
        live!!.performClick()
        AppHost.settle(1000)
        One.getInstance(main.get()).sendInteraction("/previewed")
        // Once the live radio button is chosen, this interaction reaches the backend, unlike the
        // one sent outside preview.
        OneAppStartTest.awaitReceived { it.get("uri").asString == "android://exampleapp/previewed" }
        AppHost.settle(300)
        val tid = One.getInstance(main.get()).tid

        // In the reopened panel, tapping the TID shares the monitor URL of this device in the live release
        tap(chip())
        // The wait compares the panel's text with the tid read above, so it ends only once the
        // reopened panel shows this device's tid.
        AppHost.waitUntil { (windowView(R.id.preview_panel_tid_text) as TextView?)?.text.toString() == "TID:  $tid" }
        windowView(R.id.preview_panel_tid_text)!!.performClick()
        val share = shadowOf(main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://127.0.0.1/one/monitor/ws-symetia?tid=$tid&snapshot=101&snapshotType=live", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun trackTapsOnAHighlightedElementsPopoverAddsAnOnClickTrackingPoint() {
        val main = launch()
        signInAsAdmin(main)
        // popoverView taps the chip and clicks highlights until a popover offers a Track taps
        // button; clicking that button stores a tracking point.
        popoverView(main) { it is Button && it.text.toString() == "Track taps" }.performClick()
        AppHost.waitUntil { trackingPoints().isNotEmpty() }
    }

    @Test
    fun trackOptionsFromThePopoverAddATrackingPointOfTheChosenActivityTypeAndProposition() {
        val options = trackOptionsAfterAnActivityType()
        click(options, "Home internet")
        // After back, submitting neither finishes the screen nor stores a point. Choosing Home
        // internet again and submitting does both, giving one ON_CLICK point.
        options.onBackPressed()
        submit(options)
        assertFalse(options.isFinishing)
        assertTrue(trackingPoints().isEmpty())
        click(options, "Home internet")
        submit(options)
        AppHost.waitUntil { options.isFinishing }
        val point = trackingPoints().single()
        assertEquals("at-2 p-2 ON_CLICK", "${point.get("eventTypeId").asString} ${point.get("propositionId").asString} ${point.get("trackingPointType").asString}")
    }

    @Test
    fun aDynamicPropositionTakesItsDataAttribute() {
        val options = trackOptionsAfterAnActivityType()
        // With dynamically clicked, the point stored for Segment carries a data attribute id and
        // name in place of the propositionId checked in the previous test.
        options.findViewById<View>(R.id.dynamically).performClick()
        click(options, "Segment")
        submit(options)
        AppHost.waitUntil { options.isFinishing }
        val point = trackingPoints().single()
        assertEquals("at-2 da-3 segment", "${point.get("eventTypeId").asString} ${point.get("dataAdapterAttributeId").asString} ${point.get("dataAdapterAttributeName").asString}")
    }

    @Test
    fun theActivityTypesShowWhenTheTrackOptionsComeBackFromTheBackground() {
        val main = launch()
        signInAsAdmin(main)
        popoverView(main) { it is Button && it.text.toString() == "Track options" }.performClick()
        val options = Robolectric.buildActivity(TrackOptionActivity::class.java, shadowOf(main.get()).nextStartedActivity)
        // The stand-in answers under its lock: the activity types come after the track options went to the background.
        synchronized(AppOnBackend.backend()) { options.setup().pause().saveInstanceState(Bundle()).stop() }
        AppHost.settle(1000)
        // The activity resumes only after a second of settling, so the activity types arrived
        // while it was stopped. click then waits until a Sign-up row is shown.
        options.start().resume()
        click(options.get(), "Sign-up")
    }

    /** Opens the track options from a highlighted element's popover and picks the activity type "Sign-up". */
    private fun trackOptionsAfterAnActivityType(): Activity {
        val main = launch()
        signInAsAdmin(main)
        popoverView(main) { it is Button && it.text.toString() == "Track options" }.performClick()
        // Robolectric records the activity that the popover button starts instead of launching it,
        // so it is built here from the main activity's next started intent.
        val options = Robolectric.buildActivity(TrackOptionActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        click(options, "Sign-up")
        submit(options)
        return options
    }

    private fun click(activity: Activity, text: String) {
        var row: View? = null
        // Polls until a TextView whose text starts with the given text exists under the decor
        // view. The first such view in depth-first order is clicked, so a longer row text that
        // begins the same way also matches.
        AppHost.waitUntil { row = find(activity.window.decorView) { it is TextView && it.text.toString().startsWith(text) }; row != null }
        row!!.performClick()
    }

    private fun submit(activity: Activity) {
        // The check icon submits the current step; 300 ms of settling lets its result land before
        // the caller looks.
        activity.findViewById<View>(R.id.th_layout_menuitem_submit_text_icon_check).performClick()
        AppHost.settle(300)
    }

    @Test
    fun tappingTheElementsNameInThePopoverRenamesItsRegion() {
        val main = launch()
        signInAsAdmin(main)
        // The element-name container in the popover opens a rename dialog rather than a button
        // action.
        popoverView(main) { it.id == R.id.text_element_name_container }.performClick()
        AppHost.settle(300)
        // The rename dialog is the latest dialog Robolectric saw, and its first EditText gets the
        // new name.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        find(dialog.window!!.decorView) { it is EditText }.let { (it as EditText).setText("Welcome screen") }
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // The new name is looked for in any interaction on the backend, since the region's record
        // is renamed there.
        AppHost.waitUntil { synchronized(AppOnBackend.backend()) { tracking("interactions").any { it.asJsonObject.get("name")?.asString == "Welcome screen" } } }
    }

    @Test
    fun aCapturePointIsAddedThenItAndATrackingPointAreRemovedFromThePopoversList() {
        val main = launch()
        signInAsAdmin(main)
        popoverView(main) { it is Button && it.text.toString() == "Track taps" }.performClick()
        AppHost.waitUntil { trackingPoints().isNotEmpty() }
        // The Track taps popover must be gone before the next popoverView call. That call passes
        // shown=true because the highlights are still drawn.
        closed()
        popoverView(main, shown = true) { it is Button && it.text.toString() == "Capture value" }.performClick()
        AppHost.waitUntil { trackingPoints("capturePoints").isNotEmpty() }
        val capture = trackingPoints("capturePoints").single()
        val attribute = synchronized(AppOnBackend.backend()) { tracking("data-attributes").last().asJsonObject }
        // Both strings hold the same three facts in swapped order: the capture's path equals the
        // new attribute's name, the attribute's data type is SYMBOLIC, and the capture refers to
        // that attribute's id.
        assertEquals("${capture.get("path").asString} SYMBOLIC ${attribute.get("id").asString}", "${attribute.get("name").asString} ${attribute.get("dataType").asString} ${capture.get("dataAdapterAttributeId").asString}")

        // Turned off and on, the highlights load the points: each is listed with its remove button
        val requests = synchronized(AppOnBackend.backend()) { tracking("designTimeRequests").size() }
        tap(chip())
        tap(chip())
        // Two taps turn the highlights off and on again; a new designTimeRequests entry shows the
        // points were fetched again.
        AppHost.waitUntil { synchronized(AppOnBackend.backend()) { tracking("designTimeRequests").size() } > requests }
        AppHost.settle(500)
        // label reads the first child of the Remove button's parent, so this picks the remove
        // button in the capture point's row.
        val removeCapture = popoverView(main, shown = true) { it is Button && it.text.toString() == "Remove" && label(it).startsWith("Capture") }
        assertTrue(listed().toString(), listed().contains("Capture point: ${capture.get("path").asString}"))
        removeCapture.performClick()
        AppHost.waitUntil { trackingPoints("capturePoints").isEmpty() }
        closed()
        val removeTracking = popoverView(main, shown = true) { it is Button && it.text.toString() == "Remove" }
        // Once the capture point is removed, the popover lists only the tracking point, with its
        // type in brackets.
        assertEquals(listOf("Tracking point: ${trackingPoints().single().get("path").asString} (ON_CLICK)"), listed())
        removeTracking.performClick()
        AppHost.waitUntil { trackingPoints().isEmpty() }
        closed()
        // With both points removed, clicking every highlight finds no Remove button, so
        // popoverViewOrNull returns null.
        assertNull(popoverViewOrNull(main, shown = true) { it is Button && it.text.toString() == "Remove" })
    }

    /** Waits until the popover has closed and the highlights are drawn again. */
    private fun closed() {
        // PopupDecorView is the class of a PopupWindow's root view on the platform, so none being
        // left means every popover has closed.
        AppHost.waitUntil { windowViews().none { it.javaClass.simpleName == "PopupDecorView" } }
        AppHost.settle(300)
    }

    /**
     * Expects the row to hold its text label as child 0 beside the button; any other layout throws
     * a ClassCastException.
     */
    private fun label(remove: View) = ((remove.parent as ViewGroup).getChildAt(0) as TextView).text.toString()

    /** The points (or their absence) that the shown popover lists. */
    private fun listed() = windowViews().flatMap { root ->
        val texts = mutableListOf<String>()
        // find only walks the tree here. The lambda always returns false, so every view is visited
        // and each TextView that is not a Button is collected.
        find(root) { if (it is TextView && it !is Button) texts.add(it.text.toString()); false }
        texts.filter { it.startsWith("Tracking point") || it.startsWith("Capture point") || it.startsWith("No tracking") }
    }

    /**
     * Opens the popover of a highlighted element of the main screen and gives its view that [match] accepts;
     * the chip is tapped first to highlight the elements, unless they are [shown] already.
     */
    private fun popoverView(main: ActivityController<MainActivity>, shown: Boolean = false, match: (View) -> Boolean) = popoverViewOrNull(main, shown, match)!!

    private fun popoverViewOrNull(main: ActivityController<MainActivity>, shown: Boolean, match: (View) -> Boolean): View? {
        val decor = main.get().window.decorView as ViewGroup
        // With shown, the highlights already exist, so every decor child from index 1 up is a
        // candidate. Otherwise the count taken before the tap marks where the new highlight
        // children begin: with 1 child before and 4 after, children 3, 2 and 1 are tried.
        val before = if (shown) 1 else decor.childCount
        if (!shown) tap(chip())
        AppHost.waitUntil { created().isNotEmpty() && decor.childCount > before }
        var found: View? = null
        // Children are tried from the last one down, and the loop does nothing more once a popover
        // has given a match.
        for (i in decor.childCount - 1 downTo before) {
            if (found == null) {
                decor.getChildAt(i).performClick()
                AppHost.settle(300)
                // Every window is searched, and the match from the last window in the list is
                // kept.
                found = windowViews().mapNotNull { find(it, match) }.lastOrNull()
                // A popover without it is closed as by a touch outside it, so that the next element's can open
                if (found == null) windowViews().filter { it.javaClass.simpleName == "PopupDecorView" }.forEach {
                    it.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
                }
            }
        }
        return found
    }

    /** The tracking points (or the points of the [kind] given) on the stand-in. */
    private fun trackingPoints(kind: String = "trackingPoints") = synchronized(AppOnBackend.backend()) {
        // Flattens the points of the given kind from every interaction; an interaction without
        // that array adds nothing instead of failing.
        tracking("interactions").flatMap { it.asJsonObject.getAsJsonArray(kind)?.map { p -> p.asJsonObject } ?: emptyList() }
    }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        // Depth-first, with children in index order. A matching parent is returned before its
        // children are searched, and null comes back if nothing matches.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
        else -> null
    }

    /** Interaction regions the SDK created on the stand-in. */
    private fun created() = synchronized(AppOnBackend.backend()) {
        // Leaves out the bonusOffer region, so the list becomes non-empty only after some other
        // region has been created.
        tracking("interactions").map { it.asJsonObject.get("url").asString }.filter { it != "android://exampleapp/bonusOffer" }
    }

    companion object {
        /** The app's start as on a device: the main screen resumes before the splash stops, so the chip's window stays. */
        fun launch(): ActivityController<MainActivity> {
            val app = RuntimeEnvironment.getApplication()
            // The splash is built with the package's launch intent. The intent it starts for the
            // main screen is then polled from the application's shadow.
            val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            var next: Intent? = null
            AppHost.waitUntil { next = shadowOf(app).nextStartedActivity; next != null }
            splash.pause()
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
            splash.stop().destroy()
            AppHost.settle()
            return main
        }

        /** The root views of every window, the SDK's own windows included. */
        fun windowViews(): List<View> {
            // WindowManagerGlobal and its private mViews list are not public API, so both are
            // reached by reflection; entries that are not Views are dropped.
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).filterIsInstance<View>()
        }

        /** A view with the id in any window. */
        fun windowView(id: Int): View? = windowViews().mapNotNull { it.findViewById<View>(id) }.lastOrNull()

        /** The shown chip: the SDK adds it in its own window over the resumed activity. */
        fun chip(): View = windowView(R.id.quatato_one_poker_chip)!!

        fun longPress(view: View) {
            // Both events share one down time. The 800 ms settle between them makes the gesture
            // long enough for a long press, whereas tap's 40 ms gap keeps a plain tap.
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            AppHost.settle(800)
            view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
            AppHost.settle(300)
        }

        fun tap(view: View) {
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            // The up event at down time plus 40 ms ends a short gesture at the same point (5, 5)
            // as the down.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, 5f, 5f, 0))
            AppHost.settle(300)
        }

        /** Taps the chip: it opens the admin sign-in screen over the main screen. */
        fun openAdminSignIn(main: ActivityController<MainActivity>): ActivityController<LoginActivity> {
            tap(chip())
            // The chip's tap only records the sign-in intent, so the main activity is paused by
            // hand before the sign-in screen is built from that intent.
            val started = shadowOf(main.get()).nextStartedActivity
            assertNotNull(started)
            main.pause()
            return Robolectric.buildActivity(LoginActivity::class.java, started).setup()
        }

        /**
         * The form's children are used by position: 0 is the user field, 1 the password field, 3
         * the error text and 4 the submit control.
         */
        private fun form(login: LoginActivity) = login.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout

        fun error(login: LoginActivity) = form(login).getChildAt(3) as TextView

        fun submit(login: LoginActivity, user: String, password: String) {
            (form(login).getChildAt(0) as EditText).setText(user)
            (form(login).getChildAt(1) as EditText).setText(password)
            form(login).getChildAt(4).performClick()
        }

        /** Signs in as the stand-in's admin through the chip; the main screen is back when the sign-in screen closes. */
        fun signInAsAdmin(main: ActivityController<MainActivity>) {
            val login = openAdminSignIn(main)
            submit(login.get(), "designer@example.com", "Design-Time-7")
            // Once the sign-in screen finishes, the lifecycle is run by hand in device order:
            // login pauses, main resumes, then login stops and is destroyed.
            AppHost.waitUntil { login.get().isFinishing }
            login.pause()
            main.resume()
            login.stop().destroy()
            AppHost.settle()
        }
    }
}
