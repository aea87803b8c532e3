package com.quatato

import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppOnBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URL

/** The tracking SDK in user mode, from the app's start on the backend stand-in (its tracking part). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
@LazyApplication(LazyLoad.ON)
class OneAppStartTest {

    @Before
    fun freshSdk() = resetSdk()

    @Test
    fun signInSendsLoginSuccessfulWithTheContactId() {
        AppHost.launchSignedIn()
        // The login is matched by its uri alone. Its properties array is then compared as
        // serialized JSON, so key order and spacing must match exactly.
        val login = awaitReceived { it.get("uri").asString == "android://exampleapp/loginSuccessful" }
        assertEquals("[{\"name\":\"ContactUUID\",\"value\":\"c-alex-0001\"}]", login.get("properties").toString())
    }

    @Test
    fun theResumedMainScreenIsDetectedAndSent() {
        AppHost.launch()
        awaitReceived { it.get("uri").asString == "android://exampleapp/MainActivity" }
    }

    @Test
    fun anOptimisationInTheReplyShowsOnTheScreenAndItsTapOpensTheRedirectLinkOfItsResponse() {
        val main = AppHost.launch()
        // The stand-in's optimisation goes with the main screen, which is on screen
        synchronized(AppOnBackend.backend()) { tracking("interactions")[0].asJsonObject.addProperty("url", "android://exampleapp/MainActivity") }
        One.getInstance(main).sendInteraction("/MainActivity")
        var note: MiniNotificationView? = null
        // The search starts from the decor view so it covers the whole window. The assignment
        // inside the lambda carries the found view out.
        AppHost.waitUntil { note = find(main.window.decorView); note != null }
        assertEquals("Welcome back: 5GB bonus data this month", note!!.messageView.text.toString())

        // A response with a target opens it through the redirect link, which records the response
        note!!.performClick()
        // The tap starts an activity whose data is the redirect link. Robolectric records that
        // start instead of launching anything.
        val link = shadowOf(main).nextStartedActivity.data.toString()
        assertEquals(AppOnBackend.baseUrl() + "/one/rt/redirect/?rid=R-bonus#https://offers.example/bonus", link)
        val browser = URL(link).openConnection() as HttpURLConnection
        browser.instanceFollowRedirects = false
        assertEquals("https://offers.example/bonus", browser.getHeaderField("Location"))
        assertEquals("[{\"rid\":\"R-bonus\"}]", synchronized(AppOnBackend.backend()) { tracking("redirects").toString() })
    }

    /**
     * A depth-first search over a lazy sequence that stops at the first MiniNotificationView in
     * child order. Any view that is neither that type nor a group ends its branch with null.
     */
    private fun find(view: View): MiniNotificationView? = when (view) {
        is MiniNotificationView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    companion object {
        /** What the tracking stand-in keeps. */
        @JvmStatic
        fun tracking(name: String) = AppOnBackend.backend().state().getAsJsonObject("tracking").getAsJsonArray(name)

        /** Waits until the tracking stand-in has received an interaction request that [match] accepts. */
        @JvmStatic
        fun awaitReceived(match: (JsonObject) -> Boolean): JsonObject {
            var found: JsonObject? = null
            // Each poll reads the received array under the backend's lock and takes the first
            // match in arrival order. waitUntil repeats the poll while the result is null.
            AppHost.waitUntil { found = synchronized(AppOnBackend.backend()) { tracking("received").map { it.asJsonObject }.firstOrNull(match) }; found != null }
            return found!!
        }

        /** The SDK keeps process-wide singletons; each test's app starts it afresh. */
        @JvmStatic
        fun resetSdk() {
            // Only static fields that are neither final nor primitive are nulled, so constants
            // survive and primitive statics keep their last value. isAccessible lets private
            // fields be cleared, and forName reaches the nested provider by its dollar-sign binary
            // name.
            listOf(One::class.java, NetworkController::class.java, OneInteractionElementsPath::class.java,
                Class.forName("com.quatato.OneInternalProvider\$DefaultDependencyProvider"),
                com.quatato.android.infrastructure.configuration.InMemoryQuatatoInstanceHolder::class.java,
                com.quatato.android.infrastructure.authentication.oauth2.InMemoryAccessTokenHolder::class.java,
                com.quatato.android.infrastructure.authentication.oauth2.InMemoryClientCredentialsHolder::class.java,
                com.quatato.adminscreens.ProgressAlertManager::class.java, com.quatato.trackoption.TrackingConfiguration::class.java,
                com.quatato.utils.ErrorAlertDialogManager::class.java).forEach { type ->
                type.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && !it.type.isPrimitive }
                    .forEach { it.isAccessible = true; it.set(null, null) }
            }
        }
    }
}
