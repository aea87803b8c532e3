package com.quatato

import com.google.gson.JsonObject
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppOnBackend
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.lang.reflect.Modifier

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
        val login = awaitReceived { it.get("uri").asString == "android://exampleapp/loginSuccessful" }
        assertEquals("[{\"name\":\"ContactUUID\",\"value\":\"c-alex-0001\"}]", login.get("properties").toString())
    }

    @Test
    fun theResumedMainScreenIsDetectedAndSent() {
        AppHost.launch()
        awaitReceived { it.get("uri").asString == "android://exampleapp/MainActivity" }
    }

    companion object {
        /** What the tracking stand-in keeps. */
        @JvmStatic
        fun tracking(name: String) = AppOnBackend.backend().state().getAsJsonObject("tracking").getAsJsonArray(name)

        /** Waits until the tracking stand-in has received an interaction request that [match] accepts. */
        @JvmStatic
        fun awaitReceived(match: (JsonObject) -> Boolean): JsonObject {
            var found: JsonObject? = null
            AppHost.waitUntil { found = synchronized(AppOnBackend.backend()) { tracking("received").map { it.asJsonObject }.firstOrNull(match) }; found != null }
            return found!!
        }

        /** The SDK keeps process-wide singletons; each test's app starts it afresh. */
        @JvmStatic
        fun resetSdk() {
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
