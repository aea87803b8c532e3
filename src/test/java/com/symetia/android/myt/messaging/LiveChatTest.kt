package com.symetia.android.myt.messaging

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.evdedex.infra.messaging_ui.R as ChatR
import com.evdedex.infra.InternetConnectionService
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.MessagingFactory
import com.symetia.android.myt.data.MySymetiaDatabase
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.evdedex.messaging.sdk.api.EvdeDex
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.waitUntil
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.fakes.RoboMenu
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.content.Intent
import android.view.Menu
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.symetia.android.myt.main.FullScreenActivity
import com.symetia.android.myt.main.GET_HELP_TAB
import com.symetia.android.myt.notify.MySymetiaFirebaseMessagingService
import com.symetia.android.myt.notify.NotificationHandler

/** Live chat from the app's start, on the backend and chat stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
@LazyApplication(LazyLoad.ON)
class LiveChatTest {

    private val chat get() = AppOnBackend.backend().chat

    @Before
    fun startAfresh() {
        // The app's database and the chat SDK are one per process: each test's app starts them
        // anew (signed out, on its own stand-ins).
        fun clear(type: Class<*>, field: String, owner: Any? = null) =
            type.getDeclaredField(field).apply { isAccessible = true }.set(owner, null)
        clear(MySymetiaDatabase::class.java, "instance")
        clear(InternetConnectionService::class.java, "sCallback")
        val sdk = MessagingFactory.getInstance().controller
        sdk.brandId?.let { sdk.mConnectionController.disconnect(it) }
        sdk.mConnectionController.clear()
        sdk.mAccountsController.clear()
        sdk.amsConversations.clear()
        sdk.amsDialogs.clear()
        sdk.amsUsers.clear()
        sdk.messagingEventSubscriptionManager.clearAllSubscriptions()
        clear(Messaging::class.java, "mBrandId", sdk)
    }

    /** The support tab's connection help, then its chat button: the intent that it starts. */
    private fun tapChatButton(main: MainActivity): Intent {
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.supportDest
        // The card takes clicks once the support page's content has loaded.
        waitUntil { main.findViewById<View>(R.id.myConnectionsHelp)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.myConnectionsHelp).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.chatUsConnectionButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chatUsConnectionButton).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** Signed in as alex, the chat opened from the support tab: the screen that it shows. */
    private fun openChatFromSupport(onboardingSeen: Boolean = true): Pair<MainActivity, Activity> {
        val main = AppHost.launchSignedIn()
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("EVDEDEX_ONBOARDING_DISPLAYED_KEY", onboardingSeen).commit()
        val started = tapChatButton(main)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<out Activity>, started).setup().get()
        return main to screen
    }

    private fun waitForConversation(screen: Activity) =
        waitUntil { screen.findViewById<View>(ChatR.id.lpui_enter_message_send)?.isShown == true && EvdeDexConnected() }

    private fun EvdeDexConnected() = EvdeDex.isConnected()

    private fun send(screen: Activity, text: String) {
        screen.findViewById<EditText>(ChatR.id.lpui_enter_message_text).setText(text)
        screen.findViewById<View>(ChatR.id.lpui_enter_message_send).performClick()
    }

    private fun consumerId(): String = AppOnBackend.backend().state().getAsJsonArray("users")
        .map { it.asJsonObject }.first { it.get("userName").asString == "alex.citizen@example.com" }
        .getAsJsonObject("profile").get("contactUUID").asString

    /** The options menu as the action bar shows it now. */
    private fun menu(screen: Activity): Menu = RoboMenu(screen).also {
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it)
        screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, it)
    }

    @Test
    fun theChatOnboardingShowsOnceThenTheChatOpens() {
        val (main, onboarding) = openChatFromSupport(onboardingSeen = false)
        assertEquals(FullScreenActivity::class.java, onboarding.javaClass)
        onboarding.finish()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chatUsConnectionButton).performClick()
        assertEquals(LiveMessagingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The device's network goes away or comes back, as the connectivity service reports it. */
    private fun network(up: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val state = if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (up) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        val network = ShadowNetwork.newInstance(1)
        shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

}
