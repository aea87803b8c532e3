/*
 * Initializes the chat SDK lazily: before the first chat open or push parse, and only while the
 * SDK reports no brand id. openChat needs an activity from setCurrentActivity and normally a token
 * from setJwt. On a successful connect it sets chatLoaded and reads the urgency and resolve flags,
 * then registers the stored push token. logout resets all of that local state and the unread
 * count.
 */
package com.symetia.android.myt.messaging

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdedex.infra.ICallback
import com.evdedex.infra.callbacks.ShutDownEvdeDexCallBack
import com.evdedex.infra.model.PushMessage
import com.evdedex.messaging.sdk.api.EvdeDex
import com.google.firebase.messaging.RemoteMessage
import com.symetia.android.myt.R
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.util.API_URL_MOCK_KEY
import com.symetia.android.myt.util.ENVIRONMENT_KEY
import com.symetia.android.myt.services.repository.login.UserAccountManager

/**
 * The app's one door to the EvdeDex chat SDK: opens the chat, keeps the unread count for the
 * badges, the urgency and resolve state for the chat menu, and hands chat pushes on.
 * The constructor must not read preferences: they are injected after it runs.
 */
class EvdeDexMessagingManager(
        private val userAccountManager: UserAccountManager,
        private val liveNotificationManager: EvdeDexNotificationManager) {

    /**
     * Every path that reads it (ensureInitialized, registerToken, registerPusher) throws if it is
     * used before assignment.
     */
    lateinit var preferences: SharedPreferences

    /**
     * Written with postValue, so SDK callbacks and push handlers may update it from any thread;
     * observers see only the latest value.
     */
    private val unreadCount = MutableLiveData<Int>()
    val unreadCountLiveData: LiveData<Int> get() = unreadCount

    /**
     * Needed by openChat, the menu refresh and notification cancelling. While it is null, openChat
     * fails and the other steps are skipped.
     */
    private var currentActivity: Activity? = null
    private var jwt: String? = null
    private var entrySection: EntrySection? = null
    private var chatLoaded = false
    private var markedAsUrgent = false
    private var resolveConversationVisible = false

    /**
     * Returns an empty string when no activity is set. Otherwise it offers the opposite of the
     * current urgency.
     */
    val urgencyMenuText: String
        get() = currentActivity?.getString(
                if (markedAsUrgent) R.string.mark_as_normal else R.string.mark_as_urgent) ?: ""

    private fun ensureInitialized(context: Context) {
        // A null brand id is taken to mean the SDK is not initialized yet, so initialize runs only
        // until it sets one.
        if (EvdeDex.getBrandId() == null) {
            // The MOCK environment finds the chat service through the backend at API_URL_MOCK_KEY.
            val mock = preferences.getString(ENVIRONMENT_KEY, null) == Environment.Type.MOCK.name
            // The domain is the stored mock URL only when the environment is MOCK and a URL is
            // stored. For example, MOCK with nothing under API_URL_MOCK_KEY uses the
            // evdedex_csds_domain resource.
            EvdeDex.initialize(context.applicationContext,
                    context.getString(R.string.evdedex_brand_id),
                    context.getString(R.string.evdedex_app_id),
                    (if (mock) preferences.getString(API_URL_MOCK_KEY, null) else null)
                            ?: context.getString(R.string.evdedex_csds_domain))
        }
    }

    fun setEntrySection(entrySection: EntrySection) {
        this.entrySection = entrySection
    }

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    fun setJwt(jwt: String?) {
        this.jwt = jwt
    }

    fun openChat(onStart: () -> Unit, onSuccess: (Fragment) -> Unit, onFailure: (String) -> Unit) {
        // Fails before onStart when no activity is set, so the caller never shows a start state
        // that has no end.
        val activity = currentActivity ?: return onFailure("no activity")
        onStart()
        ensureInitialized(activity)
        // Connects with whatever token setJwt or reconnect last stored, which may be null.
        EvdeDex.connect(jwt, object : ICallback<Void, Exception> {
            override fun onSuccess(value: Void?) {
                chatLoaded = true
                // The menu flags are read from the SDK only after a successful connect; until then
                // they hold the values from the last connect or logout.
                markedAsUrgent = EvdeDex.isConversationUrgent()
                resolveConversationVisible = EvdeDex.checkActiveConversation()
                // Runs after chatLoaded is set, so a token saved before this moment still gets
                // registered.
                registerPusher()
                onSuccess(EvdeDex.getConversationFragment())
            }

            override fun onError(exception: Exception?) {
                chatLoaded = false
                // Gives a fixed message when the exception is null or has no message.
                onFailure(exception?.message ?: "EvdeDex connection failed")
            }
        })
    }

    fun reconnect(jwt: String) {
        // Stored as well, so a later registerPusher sends the new token.
        this.jwt = jwt
        EvdeDex.reconnect(jwt)
    }

    fun isChatLoaded(): Boolean = chatLoaded

    fun clearBadges() {
        EvdeDex.markMessagesAsRead()
        // Resets the badge count locally at once, without waiting for a new push.
        unreadCount.postValue(0)
    }

    fun cancelLPNotifications() {
        currentActivity?.let { liveNotificationManager.cancelLPNotifications(it) }
    }

    fun setMarkedAsUrgent(urgent: Boolean) {
        markedAsUrgent = urgent
        // Rebuilding the menu makes it read urgencyMenuText again.
        currentActivity?.invalidateOptionsMenu()
    }

    fun setResolveConversationVisible(visible: Boolean) {
        resolveConversationVisible = visible
        // Rebuilding the menu makes it read isResolveConversationVisible again.
        currentActivity?.invalidateOptionsMenu()
    }

    fun isResolveConversationVisible(): Boolean = resolveConversationVisible

    fun handleMarkedAsUrgent() {
        // The flag flips only after the SDK confirms, on the UI thread. An error is ignored and
        // leaves the flag as it was.
        val callback = object : ICallback<String, Throwable> {
            override fun onSuccess(value: String?) {
                currentActivity?.runOnUiThread { setMarkedAsUrgent(!markedAsUrgent) }
            }

            override fun onError(exception: Throwable?) {}
        }
        // The request sent depends on the current flag: urgent asks for normal, and normal asks
        // for urgent.
        if (markedAsUrgent) EvdeDex.markConversationAsNormal(callback)
        else EvdeDex.markConversationAsUrgent(callback)
    }

    fun markAsResolved() {
        EvdeDex.resolveConversation(object : ICallback<String, Throwable> {
            override fun onSuccess(value: String?) {
                // Hides the resolve option only after the SDK confirms the conversation is
                // resolved.
                currentActivity?.runOnUiThread { setResolveConversationVisible(false) }
            }

            override fun onError(exception: Throwable?) {}
        })
    }

    /** Keeps the push token; it is registered with the chat once a signed-in chat connects. */
    fun registerToken(token: String) {
        // Saved in preferences, so a token that arrives before the chat connects is still
        // available at the next connect.
        preferences.edit().putString(PUSH_TOKEN_KEY, token).apply()
        if (chatLoaded) registerPusher()
    }

    private fun registerPusher() {
        // Registers only when a token is stored, a user is logged in and a non-empty token from
        // setJwt is held; otherwise it does nothing and waits for the next call.
        val token = preferences.getString(PUSH_TOKEN_KEY, null) ?: return
        if (!userAccountManager.isLoggedIn() || jwt.isNullOrEmpty()) return
        // Both outcomes are ignored, so a failed registration is not retried here.
        EvdeDex.registerPusher(token, jwt, object : ICallback<Void, Exception> {
            override fun onSuccess(value: Void?) {}
            override fun onError(exception: Exception?) {}
        })
    }

    /**
     * A push counts as a chat push whenever the SDK can parse it.
     */
    fun isFromLP(context: Context, remoteMessage: RemoteMessage): Boolean =
            getPushMessage(context, remoteMessage) != null

    fun getPushMessage(context: Context, remoteMessage: RemoteMessage): PushMessage? {
        // Initializes first, so a push that arrives before any chat was opened can still be
        // parsed.
        ensureInitialized(context)
        return EvdeDex.handlePushMessage(remoteMessage.data)
    }

    fun onPushReceived(pushMessage: PushMessage) {
        // Takes the SDK's unread count as it is, rather than adding to the current value.
        unreadCount.postValue(pushMessage.currentUnreadMessgesCounter)
        liveNotificationManager.showNotification(pushMessage)
    }

    /**
     * Local state is cleared every time. The SDK is logged out only if it was initialized, and the
     * outcome of that logout is ignored.
     */
    fun logout(context: Context) {
        liveNotificationManager.cancelLPNotifications(context)
        jwt = null
        chatLoaded = false
        markedAsUrgent = false
        resolveConversationVisible = false
        unreadCount.postValue(0)
        if (EvdeDex.getBrandId() != null) {
            EvdeDex.logOut(object : ShutDownEvdeDexCallBack {
                override fun onShutDownSucceed() {}
                override fun onShutDownFailed(e: Exception?) {}
            })
        }
    }

    companion object {
        const val PUSH_TOKEN_KEY = "evdedex_push_token"
    }
}
