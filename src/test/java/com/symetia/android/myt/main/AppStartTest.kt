package com.symetia.android.myt.main

import android.app.NotificationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.navHostDestination
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.notify.NotificationHandler
import com.symetia.android.myt.services.api.Environment
import dagger.android.DispatchingAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Modifier
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's start from the launcher, on the backend stand-in, and the main screen's tabs. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class AppStartTest {

    @Test
    fun signedOutStartShowsTheServicesPreLoginPage() {
        val main = AppHost.launch()
        val app = RuntimeEnvironment.getApplication() as MySymetiaApp
        // The application: the stored environment is current, both notification channels exist.
        assertEquals(Environment.Type.MOCK, app.envMgr.currentEnvironment.type)
        assertEquals(AppOnBackend.baseUrl(), app.envMgr.currentEnvironment.apiUrl)
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel(NotificationHandler.CHANNEL_ID))
        assertNotNull(notifications.getNotificationChannel(NotificationHandler.LP_CHANNEL_ID))
        // The splash handed over to the main screen, which shows the first tab's sign-in page.
        assertEquals(R.id.servicesLoginDest, main.navHostDestination())
        assertTrue(AppHost.screen(main), AppHost.screen(main).contains(main.getString(R.string.sign_in_now)))
    }

    @Test
    fun aTabSwitchStartsThatTabAfreshWithNothingBehindIt() {
        val main = AppHost.launch()
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigationView)
        tabs.selectedItemId = R.id.billsDest
        AppHost.settle(200)
        assertEquals(R.id.billsLoginDest, main.navHostDestination())
        tabs.selectedItemId = R.id.supportDest
        AppHost.settle(200)
        assertEquals(R.id.supportLoginDest, main.navHostDestination())
        assertEquals(R.id.supportDest, tabs.selectedItemId)
        // Nothing stands behind a tab's root: Back leaves the app.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** The component built by MySymetiaApp has an injector for every class it names, and each injects. */
    @Test
    fun theComponentInjectsEveryClassItNames() {
        val app = RuntimeEnvironment.getApplication() as MySymetiaApp
        val field = DispatchingAndroidInjector::class.java.getDeclaredField("injectorFactories").apply { isAccessible = true }
        // The component hands one map, of all 77 classes, to each kind's injector.
        val injector = app.activityInjector() as DispatchingAndroidInjector<Any>
        val names = (field.get(injector) as Map<*, *>).keys
        assertEquals(77, names.size)
        for (name in names) {
            val type = Class.forName(name.toString())
            // ModalWindowBaseFragment is bound but abstract: only its subclasses, bound too, exist.
            if (Modifier.isAbstract(type.modifiers)) continue
            assertTrue(name.toString(), injector.maybeInject(type.getDeclaredConstructor().newInstance()))
        }
    }
}
