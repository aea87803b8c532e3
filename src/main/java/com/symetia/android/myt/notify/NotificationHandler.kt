/*
 * Handles incoming Firebase push messages and opens the system's per-app notification settings
 * screen. A message with a notification payload is shown as a system notification whose tap
 * reopens MainActivity with the message's intent and component set to MainActivity. A data-only
 * message is copied into a Bundle and routed by its event type. An update-services event goes to
 * the force-refresh use case; any other type goes to NotifyManager to load the click URL and
 * update delivery status. isNotifyMessage lets callers check the source key before passing a
 * message in.
 */
package com.symetia.android.myt.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.symetia.android.myt.R
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.NotificationBehaviourType
import com.symetia.android.myt.services.model.NotificationEventType
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.UpdateForceRefreshStatusUseCase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationHandler @Inject constructor(
    val userAccountManager: UserAccountManager,
    val notifyManager: NotifyManager,
    val updateForceRefreshStatusUseCase: UpdateForceRefreshStatusUseCase,
) {

    /**
     * True only when the data payload's source value equals RNMSERVICES exactly; a missing key
     * gives false.
     */
    fun isNotifyMessage(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.data[SOURCE] == RNMSERVICES

    fun createAndDisplayNotification(context: Context, message: RemoteMessage) {
        val notification = message.notification
        if (notification != null) {
            val intent = message.toIntent()
            intent.component = ComponentName(context, MainActivity::class.java)
            // Masking with 0xfffffffL keeps the low 28 bits of the clock, so the request code
            // always fits a non-negative Int. It also differs between messages, so
            // FLAG_UPDATE_CURRENT does not overwrite an earlier pending intent's extras.
            val pendingIntent = PendingIntent.getActivity(
                context,
                (System.currentTimeMillis() and 0xfffffffL).toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            val channelId = CHANNEL_ID
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Every notification uses the same NOTIFICATION_ID, so a new message replaces the one
            // already shown instead of stacking.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
        } else {
            // Data-only messages are flattened into string extras so they follow the same Bundle
            // path that handleNotificationEvent accepts from other callers.
            message.data?.let { data ->
                val dataBundle = Bundle()
                for ((key, value) in data) {
                    dataBundle.putString(key, value)
                }
                handleNotificationEvent(context, dataBundle)
            }
        }

    }

    fun handleNotificationEvent(context: Context, data: Bundle) {
        // Compared against the enum's name, so the payload must carry the exact constant spelling;
        // anything else, including null, falls to the display path.
        val notificationEventType = data.get(NOTIFICATION_EVENT_TYPE)
        if (notificationEventType == NotificationEventType.UPDATE_SERVICES.name) {
            // The userId extra must be present as a String, or the cast throws. The use case
            // receives user id, holdings class name and "true" in that order.
            updateForceRefreshStatusUseCase(
                arrayOf(
                    data.get(USER_ID) as String,
                    CustomerHoldings::class.java.simpleName,
                    true.toString()
                )
            )
        } else {
            handleDisplayEvent(context, data)
        }
    }

    private fun handleDisplayEvent(context: Context, data: Bundle) {
        // Missing keys become empty strings rather than null before being handed to NotifyManager.
        val notificationId = data.getString(UUID, "")
        val userAccount = data.getString(USER_ID, "")
        val clickURL = data.getString(CLICK_URL, "")
        notifyManager.loadUrlAndUpdateDeliveryStatus(
            notificationId,
            userAccount,
            clickURL,
            data.getString(BEHAVIOUR_TYPE) == NotificationBehaviourType.DISPLAY_SSO_URL.name,
            context
        )
    }

    private fun validate(userId: String): Boolean {
        return userAccountManager.getCurrentUser()?.userAccount?.userName == userId
    }

    fun goToNotificationSettings(context: Context) {
        val intent = Intent(INTENT_ACTION_APP_NOTIFICATION_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(INTENT_APP_UID_KEY, context.applicationInfo.uid)
        // From Android O the settings screen reads the package from Settings.EXTRA_APP_PACKAGE;
        // older releases use the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.putExtra(INTENT_PACKAGE_NAME_KEY, context.packageName)
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
        context.startActivity(intent)
    }

    companion object {
        val INTENT_APP_UID_KEY = "app_uid"
        val INTENT_PACKAGE_NAME_KEY = "app_package"
        val LP_CHANNEL_ID = "EvdeDexNotifications"
        val INTENT_ACTION_APP_NOTIFICATION_SETTINGS =
            "android.settings.APP_NOTIFICATION_SETTINGS"
        val CHANNEL_ID = "MyTNotifications"
        val NOTIFICATION_ID = 1
        val NOTIFICATION_INTENT_REQUEST_CODE = 1001

        val SOURCE = "source"
        val RNMSERVICES = "RNMSERVICES"

        /**
         * Plain string keys read from or written to message data and Bundle extras.
         */
        val CLICK_ACTION = "click_action"

        // Data key
        val DATA = "data"
        val NOTIFICATION_EVENT_CATEGORY = "notificationEventCategory"
        val NOTIFICATION_EVENT_TYPE = "notificationEventType"
        val USER_ID = "userId"
        val UUID = "UUID"
        val CLICK_URL = "click_url"
        val BEHAVIOUR_TYPE = "behaviourType"
    }
}
