/*
 * Drives the app's live chat end to end under Robolectric by launching the main screen, tapping
 * through the support tab to the chat screen, and checking both what the screen shows and what the
 * backend's chat service recorded. The helpers build on each other in a fixed order.
 * openChatFromSupport goes through tapChatButton to start the chat activity, and
 * waitForConversation blocks until the screen is connected and synced. Only then do send and
 * sendFirst type messages. Tests read the chat service state through chat and consumerId and make
 * the agent speak, resolve or push there, then wait for the app to react. The network helper cuts
 * or restores connectivity by rewriting the connectivity service's active network and calling its
 * registered callbacks.
 */
package com.symetia.android.myt.messaging

import android.app.Activity
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.evdedex.infra.messaging_ui.R as ChatR
import com.evdedex.messaging.MessagingFactory
import chat.ChatServer
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.evdedex.messaging.sdk.api.EvdeDex
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.symetia.android.myt.R
import com.symetia.android.myt.host.AppHost
import com.symetia.android.myt.host.AppHost.waitUntil
import com.symetia.android.myt.host.AppOnBackend
import com.symetia.android.myt.main.MainActivity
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
import com.evdedex.infra.database.DBHelper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.LockSupport
import kotlin.concurrent.thread

/** Live chat from the app's start, on the backend and chat stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppOnBackend::class])
@LazyApplication(LazyLoad.ON)
class LiveChatTest {

    /**
     * A getter, so each access calls AppOnBackend.backend() again instead of keeping a value from
     * when the test instance was built.
     */
    private val chat get() = AppOnBackend.backend().chat

    /** The support tab's connection help, then its chat button: the intent that it starts. */
    private fun tapChatButton(main: MainActivity): Intent {
        // Selecting the item by id moves the bottom navigation as a tap would, which brings up the
        // support page.
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.supportDest
        // The card takes clicks once the support page's content has loaded.
        waitUntil { main.findViewById<View>(R.id.myConnectionsHelp)?.hasOnClickListeners() == true }
        // Opens the connection help dialog, so the chat button is looked up on the latest dialog
        // rather than on the activity.
        main.findViewById<View>(R.id.myConnectionsHelp).performClick()
        // The dialog may not be built when the click returns, so the test waits for its chat
        // button before clicking it.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.chatUsConnectionButton) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chatUsConnectionButton).performClick()
        // Robolectric only records the started intent, and nextStartedActivity takes it off that
        // queue so the caller decides how to run it. It may name the chat screen or the onboarding
        // screen, or it may be a browser view intent.
        return shadowOf(main).nextStartedActivity
    }

    /** Signed in as alex, the chat opened from the support tab: the screen that it shows. */
    private fun openChatFromSupport(onboardingSeen: Boolean = true): Pair<MainActivity, Activity> {
        val main = AppHost.launchSignedIn()
        // Written before the tap so the started screen follows onboardingSeen. commit() writes
        // synchronously, so the flag is in place when the button handler reads it.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("EVDEDEX_ONBOARDING_DISPLAYED_KEY", onboardingSeen).commit()
        val started = tapChatButton(main)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<out Activity>, started).setup().get()
        return main to screen
    }

    /** The conversation shown, connected, and its first sync with the chat service done. */
    private fun waitForConversation(screen: Activity) =
        waitUntil { screen.findViewById<View>(ChatR.id.lpui_enter_message_send)?.isShown == true && EvdeDexConnected() &&
            MessagingFactory.getInstance().controller.mConnectionController.isUpdated(EvdeDex.getBrandId()) }

    /**
     * Only wraps EvdeDex.isConnected(); the offline tests call that directly instead.
     */
    private fun EvdeDexConnected() = EvdeDex.isConnected()

    /**
     * Types into the input field and clicks send without waiting. Callers that need the message on
     * the service side wait for it themselves.
     */
    private fun send(screen: Activity, text: String) {
        screen.findViewById<EditText>(ChatR.id.lpui_enter_message_text).setText(text)
        screen.findViewById<View>(ChatR.id.lpui_enter_message_send).performClick()
    }

    /** Sends the conversation's first message and waits until the chat service has it: its conversation. */
    private fun sendFirst(screen: Activity, text: String): ChatServer.Conversation {
        send(screen, text)
        // The first message of a new conversation is its only event, so a count of exactly 1 marks
        // the moment the service has stored it. A conversation that already held events would not
        // meet this wait.
        waitUntil { chat.latest(consumerId())?.events?.size == 1 }
        // The tests keep this object and read its fields after later actions, so they rely on the
        // service updating this same instance.
        return chat.latest(consumerId())!!
    }

    /**
     * Finds the test user in the backend's user list by user name and returns that user's contact
     * id. first throws if the user is missing. The chat service keys its conversations and devices
     * by this id.
     */
    private fun consumerId(): String = AppOnBackend.backend().state().getAsJsonArray("users")
        .map { it.asJsonObject }.first { it.get("userName").asString == "alex.citizen@example.com" }
        .getAsJsonObject("profile").get("contactUUID").asString

    @Test
    fun theUserSendsAMessageAndSeesTheAgentsReply() {
        val (_, screen) = openChatFromSupport()
        // With onboarding already seen, the chat button goes straight to the chat screen.
        assertEquals(LiveMessagingActivity::class.java, screen.javaClass)
        waitForConversation(screen)

        val conversation = sendFirst(screen, "My internet is down")
        // The service stores each message as an event object whose message field holds the typed
        // text.
        assertEquals("My internet is down", conversation.events[0].getAsJsonObject("event").get("message").asString)
        // The reply is made on the service side, and the wait below passes only once the app has
        // received it and drawn it.
        chat.agentSays(conversation.id, "Sorry to hear that, let me check the line")
        waitUntil { AppHost.screen(screen).contains("Sorry to hear that, let me check the line") }
        assertTrue(AppHost.screen(screen).contains("My internet is down"))
    }

    /** The options menu as the action bar shows it now. */
    private fun menu(screen: Activity): Menu = RoboMenu(screen).also {
        // onCreatePanelMenu inflates the items and onPreparePanel sets their current visibility
        // and titles. A fresh RoboMenu on each call means every check sees the present state, not
        // an earlier snapshot.
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it)
        screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, it)
    }

    @Test
    fun markedUrgentThenResolvedFromTheMenu() {
        val (_, screen) = openChatFromSupport()
        waitForConversation(screen)
        val conversation = sendFirst(screen, "Please call me back")
        // Opened again, the chat offers to resolve the open conversation.
        val again = Robolectric.buildActivity(LiveMessagingActivity::class.java, screen.intent).setup().get()
        // The resolve item appears only once the reopened screen knows of the open conversation,
        // so the test polls instead of checking once.
        waitUntil { menu(again).findItem(R.id.mark_as_resolved).isVisible }
        assertEquals(again.getString(R.string.mark_as_urgent), menu(again).findItem(R.id.mark_as_urgent).title)

        // clickMenuItem goes through the activity's options item handler as a real tap would.
        shadowOf(again).clickMenuItem(R.id.mark_as_urgent)
        // After marking urgent, the same item offers to mark normal, so its title changing shows
        // that the click was handled.
        waitUntil { menu(again).findItem(R.id.mark_as_urgent).title == again.getString(R.string.mark_as_normal) }
        // The service records urgency in the conversation's ttrType.
        assertEquals("URGENT", conversation.ttrType)

        shadowOf(again).clickMenuItem(R.id.mark_as_resolved)
        // Once resolved there is no open conversation, so the resolve item hides.
        waitUntil { !menu(again).findItem(R.id.mark_as_resolved).isVisible }
        // The conversation is closed with the consumer named as the side that closed it.
        assertEquals("CLOSE", conversation.state)
        assertEquals("CONSUMER", conversation.closeReason)
    }

    @Test
    fun aMessageTypedAsTheAgentResolvesIsShownNotSent() {
        val (_, screen) = openChatFromSupport()
        waitForConversation(screen)
        val conversation = sendFirst(screen, "My internet is down")
        // The typed message is being stored (another thread holds the database) when the agent's resolve closes the active dialog.
        val main = Thread.currentThread()
        // Released once the helper holds a transaction, so the send below starts only after the
        // database is taken.
        val held = CountDownLatch(1)
        val resolving = thread {
            val db = DBHelper.getInstance().writableDatabase
            // The open write transaction keeps the test thread's message write waiting until
            // endTransaction.
            db.beginTransaction()
            held.countDown()
            // A ten-second deadline shared by both polling loops, so a hang ends the helper
            // instead of blocking join forever.
            val end = System.currentTimeMillis() + 10000
            // Main waits for the database inside the send (not still in held.await()).
            while ((LockSupport.getBlocker(main) == null || main.stackTrace.none { it.methodName == "addMessageAndSend" })
                && System.currentTimeMillis() < end) Thread.sleep(5)
            // The agent resolves while the typed message is still waiting to be stored.
            chat.agentResolves(conversation.id)
            // The transaction is held until the SDK has dropped its active dialog, so the stored
            // message meets a conversation that is already closed.
            while (MessagingFactory.getInstance().controller.amsDialogs.activeDialog != null && System.currentTimeMillis() < end) Thread.sleep(5)
            // Ending the transaction lets the blocked send continue.
            db.endTransaction()
        }
        held.await()
        // Runs on the test thread and blocks in the database until the helper ends its
        // transaction.
        send(screen, "One more thing")
        // Both the send and the resolve have finished once the helper is joined.
        resolving.join()
        // The unsent message shows with the not-sent label directly below it, and the service
        // still holds only the first event.
        waitUntil(10) { AppHost.screen(screen).contains("One more thing\n" + screen.getString(ChatR.string.lp_message_not_sent)) }
        assertEquals(1, conversation.events.size)
        // The next message opens a new conversation, which the screen shows instead.
        send(screen, "Hello again")
        // Passes once the service's latest conversation has a new id and the screen shows the new
        // message without the unsent one.
        waitUntil(10) { chat.latest(consumerId())!!.id != conversation.id &&
            AppHost.screen(screen).let { it.contains("Hello again") && !it.contains("One more thing") } }
    }

    @Test
    fun anExpiredChatTokenIsReplacedAndTheChatOpens() {
        RuntimeEnvironment.getApplication() // the app and its stand-ins start
        val settings = AppOnBackend.backend().state().getAsJsonObject("settings")
        // The backend is set to hand out one expired chat token. The check that the count is back
        // to 0 shows the app was given that token before it opened the chat.
        settings.addProperty("expiredChatTokens", 1)
        val (_, screen) = openChatFromSupport()
        waitForConversation(screen)
        assertEquals(0, settings.get("expiredChatTokens").asInt)
        // A message that reaches the service proves the chat works with the replacement token.
        sendFirst(screen, "Hello")
    }

    @Test
    fun theChatOnboardingShowsOnceThenTheChatOpens() {
        // With the flag false, the started screen is the full-screen onboarding instead of the
        // chat.
        val (main, onboarding) = openChatFromSupport(onboardingSeen = false)
        assertEquals(FullScreenActivity::class.java, onboarding.javaClass)
        // Finishing the onboarding leaves the help dialog showing, so its chat button can be
        // tapped again.
        onboarding.finish()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.chatUsConnectionButton).performClick()
        // The second tap starts the chat screen directly, so the onboarding shows only once.
        assertEquals(LiveMessagingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun withLiveMessagingOffTheChatButtonOpensTheWebChatInACustomTab() {
        RuntimeEnvironment.getApplication() // the app and its stand-ins start
        // Turns the live_messaging toggle off in the backend's CMS data before the app is
        // launched. first throws if the toggle is absent.
        AppOnBackend.backend().state().getAsJsonObject("cms").getAsJsonArray("featureToggle").map { it.asJsonObject }
            .first { it.get("name").asString == "live_messaging" }.addProperty("value", false)
        val main = AppHost.launchSignedIn()
        val started = tapChatButton(main)
        // The chat button then fires a view intent for the web chat address. It carries the
        // session extra that the custom tabs library adds to its intents.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://help.example/chat", started.dataString)
        assertTrue(started.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun theFloatingButtonAndTheNoServicesCardOpenTheChat() {
        // Launched signed out; the sign-in happens later, on the services tab.
        val main = AppHost.launch()
        // Marks the chat onboarding as seen so both buttons start the chat screen itself.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("EVDEDEX_ONBOARDING_DISPLAYED_KEY", true)
            .putBoolean("GUIDED_ONBOARDING_FIRST_LAUNCH", true).commit()
        // Clicks the button once it is shown, then checks that the chat starts with a section
        // extra naming the entry point.
        fun chatOpensFrom(button: Int, section: EntrySection) {
            waitUntil { main.findViewById<View>(button)?.isShown == true }
            main.findViewById<View>(button).performClick()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(LiveMessagingActivity::class.java.name, started.component!!.className)
            assertEquals(section, started.getSerializableExtra(SECTION))
        }
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.supportDest
        chatOpensFrom(R.id.fabMessaging, EntrySection.GET_HELP_FLOATING)

        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.servicesDest
        // This account has no active services, so the services tab shows the card that holds the
        // chat button.
        AppHost.signIn(main, "casey.new@example.com", "Fresh-Start-1")
        chatOpensFrom(R.id.chatUsButton, EntrySection.NO_ACTIVE_SERVICES)
    }

    /** The device's network goes away or comes back, as the connectivity service reports it. */
    private fun network(up: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val state = if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (up) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // Replacing the active network info means code that queries the connectivity service sees
        // the new state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        val network = ShadowNetwork.newInstance(1)
        // Each registered callback is told the network is available or lost, as the system would
        // report a change.
        shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

    @Test
    fun aMessageSentOfflineGoesWhenTappedOnceOnline() {
        val (_, screen) = openChatFromSupport()
        waitForConversation(screen)
        sendFirst(screen, "First words")
        network(false)
        // The test waits for the SDK to notice the loss before sending, so the message takes the
        // offline path.
        waitUntil { !EvdeDex.isConnected() }
        send(screen, "Are you there?")
        // settle lets pending work run. The service still holding one event shows the offline
        // message was not sent.
        AppHost.settle()
        assertEquals(1, chat.latest(consumerId())!!.events.size)

        network(true)
        waitUntil { EvdeDex.isConnected() }
        val list = screen.findViewById<RecyclerView>(ChatR.id.lpui_recycler_view)
        // Joins the text of every TextView under a view, depth first, so a whole list row can be
        // matched by its text.
        fun View.texts(): String = when (this) {
            is TextView -> text.toString()
            is ViewGroup -> (0 until childCount).joinToString("\n") { getChildAt(it).texts() }
            else -> ""
        }
        // The failed message is sent again when the user taps it.
        waitUntil { AppHost.screen(screen).contains("Are you there?") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().contains("Are you there?") }.performClick()
        // The retried message becomes the conversation's second event.
        waitUntil { chat.latest(consumerId())!!.events.size == 2 }
        assertEquals("Are you there?", chat.latest(consumerId())!!.events[1].getAsJsonObject("event").get("message").asString)
    }

    @Test
    fun afterTheNetworkComesBackTheAgentsMessagesArrive() {
        val (_, screen) = openChatFromSupport()
        waitForConversation(screen)
        val conversation = sendFirst(screen, "My internet is down")
        chat.agentSays(conversation.id, "Let me check the line")
        // A reply received while online confirms the connection before it is cut.
        waitUntil { AppHost.screen(screen).contains("Let me check the line") }
        network(false)
        waitUntil { !EvdeDex.isConnected() }
        // The app settles while offline so the next agent message is sent during the outage.
        AppHost.settle()
        chat.agentSays(conversation.id, "The line was reset")
        network(true)
        // Waits until the SDK has reconnected and synced before the agent sends again.
        waitForConversation(screen)
        chat.agentSays(conversation.id, "Is it working now?")
        // The message sent during the outage must arrive through the sync after reconnecting, next
        // to the one sent live.
        waitUntil(30) { AppHost.screen(screen).let { it.contains("The line was reset") && it.contains("Is it working now?") } }
    }

    @Test
    fun aChatPushShowsANotificationAndTheBadgeAndItsTapOpensTheChat() {
        val (main, screen) = openChatFromSupport()
        waitForConversation(screen)
        // The app's messaging service is created directly so its methods can be called the way FCM
        // would call them.
        val service = Robolectric.setupService(MySymetiaFirebaseMessagingService::class.java)
        service.onNewToken("device-1")
        // The token reaches the chat service as a device entry for this user.
        waitUntil { chat.devices[consumerId()] != null }
        sendFirst(screen, "Is my order on its way?")
        network(false)
        waitUntil { !EvdeDex.isConnected() }
        AppHost.settle()
        // With the app offline, the service delivers the reply as exactly one push, addressed to
        // the registered token.
        chat.agentSays(chat.latest(consumerId())!!.id, "Yes, it arrives tomorrow")
        assertEquals(1, chat.pushes.size)
        assertEquals("device-1", chat.pushes[0].get("token").asString)

        val data = Bundle()
        // The push's data object is copied into a Bundle of strings, which is what RemoteMessage
        // is built from.
        chat.pushes[0].getAsJsonObject("data").entrySet().forEach { data.putString(it.key, it.value.asString) }
        service.onMessageReceived(RemoteMessage(data))
        AppHost.settle()
        val notifications = shadowOf(main.getSystemService(NotificationManager::class.java))
        // The chat notification is looked up by its fixed id.
        val notification = notifications.getNotification(EvdeDexNotificationManager.NOTIFICATION_ID)
        assertEquals(main.getString(R.string.unread_messages_single, "Alex from support"), shadowOf(notification).contentTitle)
        assertEquals(NotificationHandler.LP_CHANNEL_ID, notification.channelId)
        // The bottom navigation's first child holds the tab item views. GET_HELP_TAB picks the
        // support tab, whose badge counts the one unread message.
        val supportTab = (main.findViewById<BottomNavigationView>(R.id.navigationView).getChildAt(0) as ViewGroup).getChildAt(GET_HELP_TAB)
        assertEquals("1", supportTab.findViewById<TextView>(R.id.badgeText).text.toString())

        // Opens the notification as a tap would, by building MainActivity with the intent its
        // pending intent carries. The main screen then starts the chat.
        val tapped = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        AppHost.settle()
        assertEquals(LiveMessagingActivity::class.java.name, shadowOf(tapped).nextStartedActivity.component!!.className)
    }

    @Test
    fun removingTheAccountLogsOutOfTheChat() {
        val (main, screen) = openChatFromSupport()
        waitForConversation(screen)
        val conversationId = sendFirst(screen, "Thanks, bye").id
        screen.finish()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.profileDest
        waitUntil { main.findViewById<View>(R.id.manageSymetiaIdButton)?.isShown == true }
        main.findViewById<View>(R.id.manageSymetiaIdButton).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.removeAccountButton)?.isShown == true }
        // Remove account offers a choice, and the second button removes every account.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeAccountButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.removeAllAccountsButton).performClick()
        waitUntil { !EvdeDex.isConnected() }
        // The conversation's messages are gone from the local store. executeSynchronously makes
        // each poll read the database directly.
        waitUntil { MessagingFactory.getInstance().controller.amsMessages.loadMessages(conversationId).executeSynchronously().isEmpty() }
    }
}
