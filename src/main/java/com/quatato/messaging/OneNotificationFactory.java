package com.quatato.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.quatato.utils.QuatatoLogger;

/**
 * Class that is responsible for creation of the user notification basing on the cloud message
 */
class OneNotificationFactory {
    private static final String CHANNEL_ID = "one_push_notifications";
    private final Context context;

    OneNotificationFactory(Context context) {
        this.context = context;
    }

    /**
     * Creates Android user notification, that will contain the message data and being able to respond to the click action and send broadcast
     * with the action "com.quatato.sdk.ONE_PUSH_NOTIFICATION_INTENT_ACTION" when it's pressed
     *
     * @param oneCloudMessage the wrapper class for the data from cloud message
     * @return the new user notification or {@code null} if {@link OneCloudMessage#getOneMessage()} is null or the app icon can't be found
     */
    @Nullable
    Notification createNotification(@NonNull OneCloudMessage oneCloudMessage) {
        // Text is mandatory; the title is the app label.
        if (oneCloudMessage.getOneMessage() == null) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Can't create notification: one message doesn't contain"
                    + " \"one-message\" field");
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final int appIcon = applicationInfo.icon;
            // Zero means the app has no icon resource, and a notification cannot be built without
            // a small icon.
            if (appIcon == 0) {
                QuatatoLogger.log(
                        QuatatoLogger.DEBUG_LEVEL,
                        "Can't create notification: app icon wasn't specified");
                return null;
            }
            final CharSequence appName = packageManager.getApplicationLabel(applicationInfo);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                android.app.NotificationManager manager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                    manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName != null ? appName : CHANNEL_ID,
                            android.app.NotificationManager.IMPORTANCE_DEFAULT));
                }
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentText(oneCloudMessage.getOneMessage())
                    .setSmallIcon(appIcon)
                    .setContentTitle(appName != null ? appName.toString() : "");

            final Intent notificationIntent = new Intent(context, CloudMessagingManager.UserNotificationInteractionReceiver.class);
            // assigns the message id before the message is parcelled
            oneCloudMessage.getMessageId();
            // Carried as a Parcelable, so the receiver gets the id written by writeToParcel.
            notificationIntent.putExtra("ONE_CLOUD_MESSAGE", oneCloudMessage);
            notificationIntent.setAction("com.quatato.sdk.ONE_PUSH_NOTIFICATION_INTENT_ACTION");

            // The request code is the message id, so each notification gets its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras only for the same message.
            PendingIntent contentIntent = PendingIntent.getBroadcast(
                    context,
                    oneCloudMessage.getMessageId(),
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(contentIntent);
            return builder.build();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
