package com.symetia.android.myt

import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.FullScreenActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command (`mvn -B -q test -Dtest=Start`, not part of the test run): starts the backend
 * stand-in on a free port, runs the app from the launcher in Robolectric on the MOCK environment at that
 * address, waits for the splash to hand over and prints the screen. With -Dstart.user and -Dstart.password
 * it signs in on the stand-in's sign-in page first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class Start {
    @Test
    fun start() {
        val main = AppHost.launch()
        println("Backend stand-in at ${AppOnBackend.baseUrl()}")
        println(AppHost.screen(main))
        val user = System.getProperty("start.user") ?: return
        AppHost.signIn(main, user, System.getProperty("start.password", ""))
        // A first sign-in shows the guided onboarding over the main screen.
        val next = shadowOf(main).peekNextStartedActivity()
        val shown = if (next?.component?.className == FullScreenActivity::class.java.name) {
            Robolectric.buildActivity(FullScreenActivity::class.java, next).setup().get().also { AppHost.settle() }
        } else main
        println(AppHost.screen(shown))
    }
}
