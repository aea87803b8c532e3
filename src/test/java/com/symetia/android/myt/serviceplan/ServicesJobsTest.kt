/*
 * Exercises the services tab through MainActivity under Robolectric with the AppOnBackend shadow.
 * The screen is very tall, so every card is laid out at once. dashboard signs in and waits for the
 * services list to fill, and mobileDetail goes on to a mobile's detail screen. Tests either edit
 * the backend's JSON state before acting, or tap views with the shared click helper and inspect
 * what MainActivity started. Signed-on links are resolved with ssoTarget, which reads the sign-in
 * service's redirect without following it.
 */
package com.symetia.android.myt.serviceplan

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.serviceplan.addons.AddOnFragment
import com.symetia.android.myt.serviceplan.addons.FindOutMoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** The service plan jobs from the app's start, on the backend stand-in (a tall screen shows every card). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class], qualifiers = "w411dp-h3000dp")
class ServicesJobsTest {

    @Test
    fun dashboardShowsOneCardPerServiceAndRefreshes() {
        val main = dashboard()
        val screen = AppHost.screen(main)
        // The pool, its two numbers, the internet card and the shop tile must all be on the
        // dashboard.
        listOf("Data pool", "0412 345 678", "0412 345 679", "Manage internet", main.getString(R.string.shop_mobile_with_symetia))
            .forEach { assertTrue(screen, screen.contains(it)) }
        // Renames the first service of group 0's first subscription on the backend; only a refresh
        // can bring the new name to the screen.
        alexSubscription(0).addProperty("name", "Fibre")
        // After the pull, the card's label must follow the new name.
        pull(main.findViewById(R.id.refreshLayout))
        AppHost.waitUntil { AppHost.screen(main).contains("Manage fibre") }
    }

    @Test
    fun noServicesCardOffersChatAndShopNow() {
        // This user has no services, so the dashboard shows the no-services card.
        val main = dashboard("casey.new@example.com", "Fresh-Start-1")
        click(main.window.decorView.text(main.getString(R.string.shop_now)))
        // Only the scheme is checked: the shop link opens some web page.
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().startsWith("http"))
    }

    @Test
    fun noServicesCardChatOpensTheWebChatWithLiveMessagingOff() {
        // Turns off the live_messaging toggle in the backend's CMS data before launch, so the chat
        // button must open the web chat URL.
        AppOnBackend.backend().state().getAsJsonObject("cms").getAsJsonArray("featureToggle").map { it.asJsonObject }
            .first { it.get("name").asString == "live_messaging" }.addProperty("value", false)
        val main = dashboard("casey.new@example.com", "Fresh-Start-1")
        click(main.findViewById(R.id.chatUsButton))
        assertEquals("https://help.example/chat", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun shopHardwareBrandOpensItsPage() {
        val main = dashboard()
        // Taps the first hardware brand; click climbs to the nearest ancestor with a click
        // listener.
        click(main.findViewById<View>(R.id.hardwareList).let { (it as ViewGroup).getChildAt(0).findViewById(R.id.hardwareItem) })
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().startsWith("http"))
    }

    @Test
    fun mobileDetailShowsAllowedActionsAndAddOnSheet() {
        val main = mobileDetail()
        val screen = AppHost.screen(main)
        listOf("0412 345 678", "Add-ons", "Live sports pass").forEach { assertTrue(screen, screen.contains(it)) }
        // All three actions must be visible for the pool's first mobile.
        listOf(R.id.addConnection, R.id.manageDataPool, R.id.cancelServiceButton)
            .forEach { assertTrue(main.findViewById<View>(it).isShown) }
        click(main.window.decorView.text("Live sports pass"))
        // The add-on opens as an AddOnFragment; the wait covers the fragment transaction.
        AppHost.waitUntil { main.supportFragmentManager.fragments.any { it is AddOnFragment } }
    }

    @Test
    fun addConnectionOpensTheSignedOnPageAndReturnsToServices() {
        val main = mobileDetail()
        click(main.findViewById(R.id.addConnection))
        val tab = startedForResult(main)
        // The signed-on target must end with the pool's group reference.
        ssoTarget(tab.intent).let { assertTrue(it, it.endsWith("?assetReferenceId=GRP-1")) }
        shadowOf(main).receiveResult(tab.intent, Activity.RESULT_OK, null)
        // RESULT_OK from the page must send the app back to the services list.
        AppHost.waitUntil { main.navHostDestination() == R.id.servicesDest }
    }

    @Test
    fun addConnectionFromASingleMobileSendsItsGroup() {
        // A mobile outside the pool must send its own group, GRP-2.
        val main = mobileDetail("0412 000 111")
        click(main.findViewById(R.id.addConnection))
        ssoTarget(startedForResult(main).intent).let { assertTrue(it, it.endsWith("?assetReferenceId=GRP-2")) }
    }

    @Test
    fun cancelServiceWithTheDefaultReasonOpensTheCancelPage() {
        val main = mobileDetail()
        click(main.findViewById(R.id.cancelServiceButton))
        AppHost.waitUntil { main.navHostDestination() == R.id.disconnectReasonsDest }
        // settle lets the reasons load, so continuing uses the default selection.
        AppHost.settle()
        click(main.findViewById(R.id.continueToDisconnectButton))
        val tab = startedForResult(main)
        // The cancel page's aId must match exactly for the service and the default reason.
        ssoTarget(tab.intent).let { assertTrue(it, it.endsWith("?aId=1-MOB1001_N_DR008")) }
    }

    @Test
    fun cancelReasonDeceasedOffersOnlyACall() {
        val main = mobileDetail()
        click(main.findViewById(R.id.cancelServiceButton))
        AppHost.waitUntil { main.navHostDestination() == R.id.disconnectReasonsDest }
        // Selecting position 1 must hide continue and show the call message instead.
        main.findViewById<Spinner>(R.id.reasonsSpinner).setSelection(1)
        AppHost.settle()
        assertTrue(!main.findViewById<View>(R.id.continueToDisconnectButton).isShown)
        assertTrue(AppHost.screen(main).contains(main.getString(R.string.deceased_call_message)))
    }

    @Test
    fun internetDetailShowsTheService() {
        val main = dashboard()
        click(main.window.decorView.text("Manage internet"))
        AppHost.waitUntil { main.navHostDestination() == R.id.internetServiceDetailDest }
        AppHost.settle()
        // The service's identifier from the backend data must appear once the detail has loaded.
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("N9876543R"))
    }

    @Test
    fun legacyServiceManageOpensMyAccount() {
        // This user's services include a legacy home phone, whose manage button opens an external
        // page.
        val main = dashboard("sam.jones@example.com", "Blue-River-7")
        click(main.window.decorView.text("Manage home phone"))
        // The page starts after asynchronous work, so it is peeked until present and only then
        // taken.
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val page = shadowOf(main).nextStartedActivity
        ssoTarget(page).let { assertTrue(it + " " + page, it.startsWith("https://my.example/services/home-phone?param=")) }
    }

    @Test
    fun findOutMoreOnThePoolOpensTheModal() {
        val main = dashboard()
        // Takes the first shown information text whose text has spans, which carries the
        // find-out-more link.
        val info = main.findViewById<RecyclerView>(R.id.servicesRecyclerView).views()
            .first { it.id == R.id.information && it.isShown && (it as TextView).text is Spanned } as TextView
        (info.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(info) }
        AppHost.waitUntil { main.supportFragmentManager.fragments.any { it is FindOutMoreFragment } }
    }

    @Test
    fun suspendedServiceAlertLeadsToBills() {
        // Launched without signing in, so the backend state can be changed before the first load.
        val main = AppHost.launch()
        // Suspends the first service of group 1's first subscription, so its card shows an alert
        // with a call to action.
        alexSubscription(0, group = 1).addProperty("status", "SUSPENDED")
        // The first-launch flag is written before sign-in, so it is already set when the dashboard
        // opens.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", true).commit()
        AppHost.signIn(main, "alex.citizen@example.com", "Sunny-Day-42")
        val cards = main.findViewById<RecyclerView>(R.id.servicesRecyclerView)
        AppHost.waitUntil { cards.views().any { it.id == R.id.alertMessageCta && it.isShown } }
        click(cards.views().first { it.id == R.id.alertMessageCta && it.isShown }.findViewById(R.id.informationCta))
        AppHost.waitUntil { main.navHostDestination() == R.id.billsDest }
    }

    private fun dashboard(user: String = "alex.citizen@example.com", password: String = "Sunny-Day-42"): MainActivity {
        val main = AppHost.launchSignedIn(user, password)
        assertEquals(R.id.servicesDest, main.navHostDestination())
        // itemCount counts as 0 while the list or its adapter is missing, and must become positive
        // before any card exists.
        AppHost.waitUntil { (main.findViewById<RecyclerView>(R.id.servicesRecyclerView)?.adapter?.itemCount ?: 0) > 0 }
        // The longer settle lets the cards bind and finish their own loads.
        AppHost.settle(1500)
        return main
    }

    /** The detail of the mobile [number] (by default the pool's first), opened from its card. */
    private fun mobileDetail(number: String = "0412 345 678"): MainActivity {
        val main = dashboard()
        manageMobile(main.findViewById(R.id.servicesRecyclerView), number)
        AppHost.waitUntil { main.navHostDestination() == R.id.subscriptionMobileServiceDetailDest }
        AppHost.settle(1500)
        return main
    }

    /** The first service of alex's subscription [index] in [group]: group 0 holds 0 internet and 1 the shared pool, group 1 a plain mobile. */
    private fun alexSubscription(index: Int, group: Int = 0) = AppOnBackend.backend().state().getAsJsonArray("holdings")[0].asJsonObject
        .getAsJsonArray("servicesView")[group].asJsonObject.getAsJsonArray("subscriptions")[index].asJsonObject
        .getAsJsonArray("services")[0].asJsonObject

    /** Pulls the screen down from its top, as a user asks for a refresh. */
    private fun pull(layout: View) {
        // All events share one down time t, so they form a single gesture.
        val t = SystemClock.uptimeMillis()
        // A drag from y 10 to y 1500 at x 100, far more than a small nudge, followed by lifting at
        // the end point.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_MOVE to 1500f, MotionEvent.ACTION_UP to 1500f)
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        // Waits for the refresh the pull starts.
        AppHost.settle(1000)
    }

    private fun startedForResult(main: MainActivity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        // The start happens asynchronously after the click; peeking does not consume it, so the
        // next call still gets it.
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        return shadowOf(main).nextStartedActivityForResult
    }

    /** The page a signed-on link opens, read from the sign-in service's redirect. */
    private fun ssoTarget(intent: Intent): String {
        // Opens the signed-on URL against the backend and reads the answer directly.
        val conn = URL(intent.data.toString()).openConnection() as HttpURLConnection
        // Following the redirect would lose the Location header this method returns.
        conn.instanceFollowRedirects = false
        // Without a Location header, the returned text gives the status and URL, so a failed
        // assertion shows why.
        return conn.getHeaderField("Location") ?: "answered ${conn.responseCode}: ${intent.data}"
    }
}
