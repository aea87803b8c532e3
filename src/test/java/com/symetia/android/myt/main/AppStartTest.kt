package com.symetia.android.myt.main

import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's start from the launcher, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class AppStartTest {
    @Test
    fun signedOutStartShowsTheServicesPreLoginPage() {
        val main = AppHost.launch()
        assertEquals(R.id.servicesLoginDest, main.navHostDestination())
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains(main.getString(R.string.sign_in_now)))
    }
}
