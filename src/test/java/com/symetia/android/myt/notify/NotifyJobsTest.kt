/*
 * Tests how the app's push messaging service handles new tokens and pushes by starting it with
 * intents the way the system does. Each test launches the app through AppHost, then calls push or
 * start, which builds the service, runs its start command and settles pending work. The checks
 * read the backend's appInstances and deliveryStatuses through instances, instance and linked, as
 * well as posted notifications and the app's shared preferences. One test uses reflection to read
 * the shared HttpClient out of the dependency graph and checks which headers a delivery report
 * carried.
 */
package com.symetia.android.myt.notify

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.fragment.app.DialogFragment
import com.google.firebase.iid.FirebaseInstanceId
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.symetia.android.myt.R
import com.symetia.android.myt.data.MySymetiaDatabase
import com.symetia.android.myt.di.DaggerAndroidAppComponent
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.login.ALEX
import com.symetia.android.myt.login.SignInSteps
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.main.MySymetiaApp
import com.symetia.android.myt.services.repository.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Push from the app's start: the push service stand-in starts the app's messaging service as the system would. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
class NotifyJobsTest {
    /**
     * A getter, so each use reads the application Robolectric holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun newTokenIsRegisteredWithTheBackend() {
        AppHost.launch()
        val token = FirebaseInstanceId.getInstance().token!!
        // Sends the current token in a new-token intent. The wait ends once the backend has an app
        // instance with that token.
        start(Intent(FirebaseInstanceId.NEW_TOKEN).putExtra("token", token))
        AppHost.waitUntil { instance(token) != null }
        // The registration outcome is kept in preferences. The empty default makes a missing entry
        // fail the check.
        assertEquals("SUCCESS", PreferenceManager.getDefaultSharedPreferences(app).getString("notifyTokenRegistrationStatus", ""))
    }

    @Test
    fun pushFromTheNotifyServiceShowsANotificationThatOpensMain() {
        AppHost.launch()
        push("source" to "RNMSERVICES", "gcm.notification.title" to "Your bill is ready", "gcm.notification.body" to "Tap to see it", "UUID" to "n-1")
        // single throws unless exactly one notification was posted, so the push must produce
        // exactly one.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(NotificationHandler.CHANNEL_ID, notification.channelId)
        assertEquals("Your bill is ready", shadowOf(notification).contentTitle)
        // The content intent opens the main screen and carries the push's UUID.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("n-1", opens.getStringExtra("UUID"))
    }

    @Test
    fun displayEventReportsDeliveryAndOpensItsPageForTheSignedInUser() {
        AppHost.launchSignedIn()
        push("source" to "RNMSERVICES", "UUID" to "n-2", "userId" to "alex.citizen@example.com", "click_url" to "https://example.com/news")
        // Delivery is reported to the backend as a single status entry.
        AppHost.waitUntil { AppOnBackend.backend().state().getAsJsonArray("deliveryStatuses")?.size() == 1 }
        assertEquals("PROCESSED_SUCCESS", AppOnBackend.backend().state().getAsJsonArray("deliveryStatuses")[0].asJsonObject["notificationStatus"].asString)
        // The click URL is then opened as a view intent.
        assertEquals("https://example.com/news", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    fun updateServicesEventRefreshesTheCachedHoldings() {
        val main = AppHost.launchSignedIn()
        AppHost.waitUntil { AppHost.screen(main).contains("Manage internet") }
        // Renames the first service in the backend's holdings; the app's cache keeps the old name
        // until the push below.
        AppOnBackend.backend().state().getAsJsonArray("holdings")[0].asJsonObject.getAsJsonArray("servicesView")[0].asJsonObject
            .getAsJsonArray("subscriptions")[0].asJsonObject.getAsJsonArray("services")[0].asJsonObject.addProperty("name", "Fibre")
        push("source" to "RNMSERVICES", "notificationEventType" to "UPDATE_SERVICES", "userId" to "alex.citizen@example.com")
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigationView)
        // Switching away and back to the services tab makes the page load again from the refreshed
        // data.
        tabs.selectedItemId = R.id.offersDest
        AppHost.settle()
        tabs.selectedItemId = R.id.servicesDest
        AppHost.waitUntil { AppHost.screen(main).contains("Manage fibre") }
    }

    @Test
    fun signInLinksTheUserAndAFailedLinkIsRetriedAtStart() {
        val main = AppHost.launchSignedIn()
        AppHost.waitUntil { linked() == "alex.citizen@example.com" }
        // Clears the link on the backend and marks the app's link status FAILED, as after a failed
        // link call.
        instances().forEach { it.asJsonObject.add("linkedUser", null) }
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("linkUserStatus", "FAILED").commit()
        // A second MainActivity is built as on the next app start, and the wait shows that it
        // links the user again.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppHost.waitUntil { linked() == "alex.citizen@example.com" }
    }

    @Test
    fun signingOutEveryIdUnlinksTheUserFromPush() {
        val main = SignInSteps.launchSignedInOnProfile()
        AppHost.waitUntil { linked() == ALEX }
        SignInSteps.tap(main, R.id.manageSymetiaIdButton)
        val sheet = SignInSteps.shown<DialogFragment>(main, "manage_account_bottom_sheet")
        AppHost.waitUntil { SignInSteps.texts(sheet).contains(ALEX) }
        SignInSteps.tap(sheet, R.id.removeAccountButton)
        SignInSteps.tap(sheet, R.id.removeAllAccountsButton)
        // The backend's app instance no longer has a linked user.
        AppHost.waitUntil { linked() == null }
        assertEquals("SUCCESS", PreferenceManager.getDefaultSharedPreferences(app).getString("unlinkUserStatus", ""))
        assertTrue(!main.userAccountManager.isLoggedIn)
    }

    @Test
    fun pushAfterSigningOutEveryIdIsReportedWithoutTheOldUsersToken() {
        val main = SignInSteps.launchSignedInOnProfile()
        SignInSteps.tap(main, R.id.manageSymetiaIdButton)
        val sheet = SignInSteps.shown<DialogFragment>(main, "manage_account_bottom_sheet")
        AppHost.waitUntil { SignInSteps.texts(sheet).contains(ALEX) }
        SignInSteps.tap(sheet, R.id.removeAccountButton)
        SignInSteps.tap(sheet, R.id.removeAllAccountsButton)
        AppHost.waitUntil { main.userAccountManager.currentUser == null }
        // A push for the removed user arrives while no one is signed in.
        push("source" to "RNMSERVICES", "UUID" to "n-3", "userId" to ALEX)
        AppHost.waitUntil { AppOnBackend.backend().state().getAsJsonArray("deliveryStatuses")?.size() == 1 }
        // The push is reported as failed because no user is signed in.
        assertEquals("PROCESSED_FAILED_NO_USER", AppOnBackend.backend().state().getAsJsonArray("deliveryStatuses")[0].asJsonObject["notificationStatus"].asString)
        // The headers the app's shared client put on that report: nothing of alex's.
        val sent = sharedHttpClient().map
        // The header map is printed in the failure message so any stray header can be seen.
        assertFalse(sent.toString(), sent.containsKey("Authorization"))
        assertFalse(sent.toString(), sent.containsKey("TUID"))
    }

    @Test
    fun appUpgradeRestoresTheBundledCms() {
        AppHost.launch()
        val db = MySymetiaDatabase.getInstance(app, "").openHelper.writableDatabase
        // Counts the rows for one named toggle from the bundled CMS; the wait confirms it was
        // loaded.
        fun toggles() = db.query("SELECT name FROM cms_featureToggle WHERE name = 'media_addons_android'").use { it.count }
        AppHost.waitUntil { toggles() == 1 }
        db.execSQL("DELETE FROM cms_featureToggle WHERE name = ?", arrayOf("media_addons_android"))
        // After the row is deleted, the package-replaced broadcast, sent only to this package,
        // must restore it.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        AppHost.waitUntil { toggles() == 1 }
    }

    /** Sends a push as FCM does: the app's messaging service started with the message as extras. */
    private fun push(vararg extras: Pair<String, String>) =
        start(Intent("com.google.firebase.MESSAGING_EVENT").apply { extras.forEach { putExtra(it.first, it.second) } })

    /** Starts the app's messaging service with [intent], as the system does for the push service. */
    private fun start(intent: Intent) {
        // startCommand(0, 1) passes no flags and start id 1. settle then lets any work the service
        // queued finish.
        Robolectric.buildService(MySymetiaFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        AppHost.settle()
    }

    /** The one HttpClient of the app's graph, whose header map every REST call of the app sends. */
    private fun sharedHttpClient(): HttpClient = DaggerAndroidAppComponent::class.java.getDeclaredField("httpClientProvider")
        .apply { isAccessible = true }.get((app as MySymetiaApp).component).let { (it as javax.inject.Provider<*>).get() as HttpClient }

    /**
     * A missing array is treated as empty, so the lookups below return null instead of throwing.
     */
    private fun instances() = AppOnBackend.backend().state().getAsJsonArray("appInstances") ?: com.google.gson.JsonArray()

    private fun instance(token: String): JsonObject? =
        instances().map { it.asJsonObject }.firstOrNull { it["pushNotificationToken"]?.asString == token }

    /**
     * Returns the first linked user among the app instances. JSON null entries, such as those
     * written when a link is cleared, count as unlinked.
     */
    private fun linked(): String? = instances().map { it.asJsonObject["linkedUser"] }.firstOrNull { it != null && !it.isJsonNull }?.asString
}
