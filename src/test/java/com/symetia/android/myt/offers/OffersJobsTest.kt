package com.symetia.android.myt.offers

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.serviceplan.views
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Offers tab signed in and out, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class OffersJobsTest {

    @Test
    fun signedInOffersShowTheGreetingLoyaltyAndServices() {
        val main = AppHost.launchSignedIn()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        AppHost.waitUntil { AppHost.screen(main).contains("Gold member") }
        val screen = AppHost.screen(main)
        // The usage alert is the first service's in the carousel: alex's internet.
        assertTrue(screen, screen.contains("Alex") && screen.contains(main.getString(R.string.offers_broadband_usage_alert)))
    }

    @Test
    fun joinNowOpensTheSignOnPageAndReloadsLoyaltyOnReturn() {
        val individual = AppOnBackend.backend().state().getAsJsonArray("users")[0].asJsonObject
            .getAsJsonObject("loyalty").getAsJsonObject("individual")
        individual.addProperty("optedIn", false)
        val main = AppHost.launchSignedIn()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        AppHost.waitUntil { main.findViewById<View>(R.id.joinNowCtaButton)?.isShown == true }
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        main.findViewById<View>(R.id.joinNowCtaButton).performClick()
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val tab = shadowOf(main).nextStartedActivityForResult
        assertTrue("${tab.requestCode}", tab.requestCode and 0xffff == 1001)
        assertTrue(tab.intent.dataString, tab.intent.dataString!!.startsWith(AppOnBackend.baseUrl() + "/identity/ext/sso"))
        // Joined on the web page: back in the app the loyalty details reload and show the tier.
        individual.addProperty("optedIn", true)
        shadowOf(main).receiveResult(tab.intent, Activity.RESULT_CANCELED, null)
        AppHost.waitUntil { AppHost.screen(main).contains("Gold member") }
        assertTrue(!main.findViewById<View>(R.id.joinNowCtaButton).isShown)
    }

    @Test
    fun signedOutOffersShowThePreLoginPage() {
        val main = AppHost.launch()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        AppHost.settle(1500)
        val screen = AppHost.screen(main)
        assertTrue(screen, screen.contains(main.getString(R.string.sign_in_now)))
    }

    @Test
    fun dashboardSharedPoolCardShowsTheServersUsage() {
        val main = AppHost.launchSignedIn()
        AppHost.waitUntil { AppHost.screen(main).contains("GB left") }
        val screen = AppHost.screen(main)
        assertTrue(screen, screen.contains("17.5GB of 40GB used") && screen.contains("22.5GB left") && screen.contains("11.2GB used of the data pool"))
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun dashboardInternetCardShowsTheServersUsage() {
        AppOnBackend.backend().state().getAsJsonObject("cms").getAsJsonArray("featureToggle")
            .add(com.google.gson.JsonParser.parseString("{\"name\": \"usage_bigpond\", \"value\": true}"))
        val main = AppHost.launchSignedIn()
        fun card() = main.findViewById<View>(R.id.internetUsageTextOnlyView)?.takeIf { it.isShown }
            ?.views()?.filterIsInstance<TextView>()?.map { it.text.toString() } ?: emptyList()
        runCatching { AppHost.waitUntil { card().contains("Unlimited") } }
        assertTrue(AppHost.screen(main), card().any { it.matches(Regex("[0-9.]+GB used")) })
    }
}
