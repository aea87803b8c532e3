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
    fun signedOutOffersShowThePreLoginPage() {
        val main = AppHost.launch()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.offersDest
        AppHost.settle(1500)
        val screen = AppHost.screen(main)
        assertTrue(screen, screen.contains(main.getString(R.string.sign_in_now)))
    }

}
