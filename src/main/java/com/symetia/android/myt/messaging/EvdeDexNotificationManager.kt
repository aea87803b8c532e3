/*
 * Builds and posts a system notification for incoming push messages, titled by unread count and
 * sender, and removes it on request. Every post reuses one fixed ID, so a newer message replaces
 * the previous notification instead of stacking, and cancelLPNotifications clears that same ID.
 * Tapping it opens MainActivity with a boolean extra marking the launch as coming from this push.
 */
package com.symetia.android.myt.messaging

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.evdedex.infra.model.PushMessage
import com.symetia.android.myt.R
import com.symetia.android.myt.main.MainActivity
import com.symetia.android.myt.notify.NotificationHandler
import javax.inject.Inject

/** Handles sending system notifications for live person push notifications. */
class EvdeDexNotificationManager @Inject constructor(private val ctx: Context) {

    fun showNotification(pushMessage: PushMessage) {
        val builder = NotificationCompat.Builder(ctx, NotificationHandler.LP_CHANNEL_ID)
                .setContentIntent(getPendingIntent(ctx))
                .setContentTitle(getNotificationTitle(pushMessage))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_SOUND)
                .setSmallIcon(R.drawable.ic_notif)
                .setNumber(pushMessage.currentUnreadMessgesCounter)

        getNotificationManager().notify(NOTIFICATION_ID, builder.build())
    }

    private fun getNotificationTitle(pushMessage: PushMessage): String {
        val msgs = pushMessage.currentUnreadMessgesCounter

        // Exactly 1 picks the singular string with only the sender; any other count, including 0,
        // uses the plural string with the count before the sender.
        return if (msgs == 1)
            ctx.getString(R.string.unread_messages_single, pushMessage.from)
        else
            ctx.getString(R.string.unread_messages_multiple, msgs, pushMessage.from)
    }

    private fun getNotificationManager() =
            ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    
    private fun getPendingIntent(ctx: Context): PendingIntent {
        val notificationIntent = Intent(ctx, MainActivity::class.java)
        notificationIntent.putExtra(LP_PUSH, true)
        // Request code 0 with FLAG_UPDATE_CURRENT means each post refreshes the extras of the
        // single matching PendingIntent rather than adding another.
        return PendingIntent.getActivity(ctx, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun cancelLPNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                // With as?, a lookup that is not a NotificationManager gives null, and then
                // nothing is cancelled.
                as? NotificationManager
        notificationManager?.cancel(NOTIFICATION_ID)
    }

    companion object {
        const val LP_PUSH = "lp_push_notification"
        const val NOTIFICATION_ID = 143434567
    }
}
