/*
 * Robolectric tests drive the Offers tab and the services dashboard's usage cards against the
 * AppOnBackend shadow, and assert on the text the screens show. Each test launches the main
 * activity through AppHost, signed in or out, and switches the bottom navigation when it needs
 * another tab. It then polls with AppHost.waitUntil until the expected text appears, and asserts
 * afterwards. Some tests first edit the JSON held by AppOnBackend.backend().state(), before launch
 * or between steps, so the app's next request reads the change. The helpers shows and card find a
 * carousel page or a RecyclerView item by a visible TextView holding exactly the given text.
 */
package com.symetia.android.myt.offers

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.serviceplan.click
import com.symetia.android.myt.serviceplan.manageMobile
import com.symetia.android.myt.serviceplan.text
import com.symetia.android.myt.serviceplan.views
import com.symetia.android.myt.views.InlinePanelRefreshView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Offers tab signed in and out, and the usage cards, on the backend stand-in (a tall screen shows every card). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class], qualifiers = "w411dp-h3000dp")
class OffersJobsTest {

    @Test
    fun signedInOffersShowTheGreetingLoyaltyAndServices() {
        // Launches signed in with AppHost's default credentials; the figures checked below are
        // that account's data.
        val main = AppHost.launchSignedIn()
        // Setting selectedItemId moves to the Offers destination the same way a tap on the tab
        // does.
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        // The tier text appears only after the loyalty data has loaded, so the screen is read
        // after it rather than right after the tab switch.
        AppHost.waitUntil { AppHost.screen(main).contains("Gold member") }
        val screen = AppHost.screen(main)
        // The usage alert is the first service's in the carousel: alex's internet.
        assertTrue(screen, screen.contains("Alex") && screen.contains(main.getString(R.string.offers_broadband_usage_alert)))
        // alex is a Gold member: the gold tier's loyalty carousel and the thanks tickets show their page.
        assertTrue(screen, shows(main.findViewById<ViewGroup>(R.id.carouselPager).getChildAt(0), main.getString(R.string.symetia_plus_your_benefits))
            && shows(main.findViewById<ViewGroup>(R.id.thanksTicketsRecyclerView).getChildAt(0), main.getString(R.string.thanks_tickets_description)))
        // The data pool's alert carries the server's figures.
        card(main.findViewById(R.id.servicesRecyclerView), main.getString(R.string.data_pool))!!.findViewById<View>(R.id.serviceIcon).performClick()
        // Clicking the data pool card's icon makes the pool the selected service, so the usage
        // alert is expected to switch to the pool's remaining figure.
        AppHost.waitUntil { AppHost.screen(main).contains("22.5GB left in your data pool") }
    }

    @Test
    fun signedInOffersForAUserWithNoServicesShowTheGreetingAndLoyalty() {
        // Signs in with a second account that holds no services, so the Offers tab has loyalty
        // content but no usage alert.
        val main = AppHost.launchSignedIn("casey.new@example.com", "Fresh-Start-1")
        // The dashboard's no-services card is in, so its holdings are the user's when the tab opens.
        AppHost.waitUntil { AppHost.screen(main).contains(main.getString(R.string.shop_now)) }
        // The tab opens only after the dashboard's Shop now card appears, so the holdings the
        // Offers tab reads are already this user's empty set.
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        // The non-member page (symetia_plus_benefits, not symetia_plus_your_benefits) is expected
        // here; the ?. lets the poll return false while the pager is not yet inflated.
        AppHost.waitUntil { shows(main.findViewById<ViewGroup>(R.id.carouselPager)?.getChildAt(0), main.getString(R.string.symetia_plus_benefits)) }
        // Lets pending work finish, so the alert's visibility checked next is its final state and
        // not one taken mid-load.
        AppHost.settle()
        // isShown is false when the alert or any parent is not VISIBLE, which is the expected
        // state for a user with no services.
        assertTrue(AppHost.screen(main), main.findViewById<TextView>(R.id.offersGreetingView).let { it.isShown && it.text.isNotBlank() }
            && !main.findViewById<View>(R.id.usageAlert).isShown)
    }

    @Test
    fun aSinglePlanInTheCarouselShowsItsOwnUsage() {
        val main = AppHost.launchSignedIn()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        // The plan's card is matched by its number as shown; card returns null until that
        // RecyclerView item is bound.
        AppHost.waitUntil { card(main.findViewById(R.id.servicesRecyclerView), "0412000111") != null }
        card(main.findViewById(R.id.servicesRecyclerView), "0412000111")!!.findViewById<View>(R.id.serviceIcon).performClick()
        // The wait is on the general phrase and the exact figure is asserted afterwards, so a
        // wrong number fails with the screen text as the message instead of running out the poll.
        AppHost.waitUntil { AppHost.screen(main).contains("of mobile data left") }
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("1.2GB of mobile data left"))
    }

    @Test
    fun joinNowOpensTheSignOnPageAndReloadsLoyaltyOnReturn() {
        // Gets the first user's loyalty.individual object by reference; properties set on it
        // change what the backend shadow answers on later requests.
        val individual = AppOnBackend.backend().state().getAsJsonArray("users")[0].asJsonObject
            .getAsJsonObject("loyalty").getAsJsonObject("individual")
        // Opted out before launch, so the Offers tab shows the Join now button instead of the
        // tier.
        individual.addProperty("optedIn", false)
        val main = AppHost.launchSignedIn()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        // The layout shows the button before the CMS loads and its listener is set: wait for both.
        AppHost.waitUntil { main.findViewById<View>(R.id.joinNowCtaButton)?.let { it.isShown && it.hasOnClickListeners() } == true }
        assertTrue(AppHost.screen(main), shows(main.findViewById<ViewGroup>(R.id.carouselPager).getChildAt(0), main.getString(R.string.symetia_plus_benefits)))
        // Drains every activity start already queued, so the one found after the click can only
        // come from the button.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        main.findViewById<View>(R.id.joinNowCtaButton).performClick()
        // Peek leaves the start in the queue for the next line to take.
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val tab = shadowOf(main).nextStartedActivityForResult
        // Only the low 16 bits are compared because a fragment's request can reach the activity
        // with higher bits set; for example, 0x10000 + 1001 still masks to 1001.
        assertTrue("${tab.requestCode}", tab.requestCode and 0xffff == 1001)
        // The sign-on page is expected under /identity/ext/sso on the backend's own base URL.
        assertTrue(tab.intent.dataString, tab.intent.dataString!!.startsWith(AppOnBackend.baseUrl() + "/identity/ext/sso"))
        // Joined on the web page: back in the app the loyalty details reload and show the tier.
        individual.addProperty("optedIn", true)
        // The result sent back is RESULT_CANCELED, so the reload the next lines expect must come
        // from the return itself and not from a success code.
        shadowOf(main).receiveResult(tab.intent, Activity.RESULT_CANCELED, null)
        AppHost.waitUntil { AppHost.screen(main).contains("Gold member") }
        // Once the tier is back, the Join now button must be hidden.
        assertTrue(!main.findViewById<View>(R.id.joinNowCtaButton).isShown)
    }

    @Test
    fun signedOutOffersShowThePreLoginPage() {
        // Launches without signing in.
        val main = AppHost.launch()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        // Gives the signed-out content a longer settle before the sign-in prompt is read.
        AppHost.settle(1500)
        val screen = AppHost.screen(main)
        assertTrue(screen, screen.contains(main.getString(R.string.sign_in_now)))
        // The CMS content (offers_feed and offers_loyalty on) shows the greeting and the loyalty carousel.
        val greetings = listOf(R.string.offers_greeting_message_morning, R.string.offers_greeting_message_afternoon,
            R.string.offers_greeting_message_evening).map { main.getString(it).lowercase() }
        // The greeting can be any of the three time-of-day strings, compared in lower case,
        // because the test does not fix the clock.
        AppHost.waitUntil { main.findViewById<TextView>(R.id.offersGreetingView)?.let { it.isShown && it.text.toString() in greetings } == true }
        val page = main.findViewById<ViewGroup>(R.id.carouselPager).getChildAt(0)
        assertTrue(AppHost.screen(main), shows(page, "Symetia Plus"))
        // Tapping the page leads to the sign-in.
        AppHost.installBrowser()
        // Drains earlier starts so that the read after the tap sees only the sign-in it launches.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        click(page.findViewById(R.id.carouselImageHolder))
        // Masked to the low 16 bits as above; 101 is the request code the sign-in is expected to
        // start with.
        assertEquals(101, shadowOf(main).nextStartedActivityForResult.requestCode and 0xffff)
    }

    @Test
    fun dashboardMobileAndSharedPoolCardsShowTheServersUsage() {
        val main = AppHost.launchSignedIn()
        // The dashboard is the first screen after sign-in, so no tab switch is needed; both
        // remaining figures are awaited before the screen is read.
        AppHost.waitUntil { AppHost.screen(main).contains("22.5GB left") && AppHost.screen(main).contains("1.2GB left") }
        val screen = AppHost.screen(main)
        // Each figure is matched as a literal substring, so a change in rounding or unit wording
        // fails the test.
        assertTrue(screen, screen.contains("17.5GB of 40GB used") && screen.contains("11.2GB used of the data pool") && screen.contains("0.8GB of 2GB used"))
    }

    @Test
    fun dashboardInternetCardShowsTheServersUsage() {
        val main = AppHost.launchSignedIn()
        // Returns the internet card's texts only while the card is shown; the empty list keeps the
        // waitUntil poll going until it appears.
        fun card() = main.findViewById<View>(R.id.internetUsageTextOnlyView)?.takeIf { it.isShown }
            ?.views()?.filterIsInstance<TextView>()?.map { it.text.toString() } ?: emptyList()
        AppHost.waitUntil { card().contains("Unlimited") }
        // The amount used is matched by pattern and not by value, so any figure such as "12.3GB
        // used" passes.
        assertTrue(card().toString(), card().any { it.matches(Regex("[0-9.]+GB used")) })
    }

    @Test
    fun aPoolOverItsAllowanceShowsItsSpeedSlowedAndWhatWasUsed() {
        // Replaces GRP-1's members with two numbers using 30 and 15, which the assertion below
        // expects to appear as 30 + 15 = 45GB used.
        AppOnBackend.backend().state().getAsJsonObject("usage").getAsJsonObject("GRP-1")
            .add("members", JsonParser.parseString("{\"0412345678\": 30, \"0412345679\": 15}"))
        val main = AppHost.launchSignedIn()
        // The slowed-speed text marks the pool as read over its allowance.
        AppHost.waitUntil { AppHost.screen(main).contains(main.getString(R.string.dashboard_postpaid_speed_slowed_text)) }
        val screen = AppHost.screen(main)
        assertTrue(screen, screen.contains(main.getString(R.string.dashboard_postpaid_card_data_used, "45GB")))
    }

    @Test
    fun aFailedUsageCallShowsTheCardsErrorAndItsRefreshLoadsIt() {
        val usage = AppOnBackend.backend().state().getAsJsonObject("usage")
        // Removes GRP-1's usage so the pool's usage call fails; the removed value is kept so it
        // can be put back.
        val pool = usage.remove("GRP-1")
        val main = AppHost.launchSignedIn()
        // Finds the error view inside the data pool card; it is null until that card is bound.
        fun error() = card(main.findViewById(R.id.servicesRecyclerView), main.getString(R.string.data_pool))
            ?.findViewById<InlinePanelRefreshView>(R.id.cardErrorView)
        AppHost.waitUntil { error()?.isShown == true }
        // The server-error wording is expected here, not a generic message.
        assertEquals(main.getString(R.string.inline_refresh_view_server_error_description), error()!!.errorMessage)
        // The usage is restored before refresh is tapped, so the retry gets the original data.
        usage.add("GRP-1", pool)
        click(error()!!.findViewById(R.id.refreshText))
        AppHost.waitUntil { AppHost.screen(main).contains("22.5GB left") }
        // The error panel hides once the retry has loaded the usage.
        assertTrue(error()?.isShown == false)
    }

    @Test
    fun usageDetailShowsThisAndOtherDevicesInGB() {
        val main = AppHost.launchSignedIn()
        // Any "GB left" text marks the usage cards as loaded.
        AppHost.waitUntil { AppHost.screen(main).contains("GB left") }
        // The pool member's card: the single mobile's card reads "Manage mobile" too.
        manageMobile(main.findViewById(R.id.servicesRecyclerView), "0412 345 678")
        // manageMobile opens the card whose number is shown spaced as 0412 345 678; the detail is
        // expected to give this device's and the other devices' use in whole GB.
        AppHost.waitUntil { AppHost.screen(main).contains("6 GB used") }
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains("11 GB used"))
    }

    /** Whether the carousel [page] is laid out on screen and shows [text]. */
    private fun shows(page: View?, text: String) = page != null && page.isShown && page.width > 0
        && page.views().any { it is TextView && it.isShown && it.text.toString() == text }

    /** The item of [list] that shows [title]. */
    private fun card(list: RecyclerView, title: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { item -> item.views().any { it is TextView && it.isShown && it.text.toString() == title } }
}
