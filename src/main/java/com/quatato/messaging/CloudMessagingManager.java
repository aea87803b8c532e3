/*
 * Coordinates push messaging. Enabling starts a registration task whose success callback sends the
 * token to the runtime server, and a token refresh restarts registration while messaging is
 * enabled. Arriving cloud messages become notifications only while enabled. The enabled state is
 * kept in a field and also persisted under a preference key, which the static check reads in a
 * later run. A nested broadcast receiver handles taps on those notifications: it sends the
 * message's positive code when the network controller is initialized and opens the message's
 * target url.
 */
package com.quatato.messaging;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.quatato.NetworkController;
import com.quatato.RuntimeNetworkController;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.ObservableCacheBackedPreferenceManager;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.TextUtil;

/**
 * Push messaging: registers for a push token and sends it to the server, shows the cloud messages
 * that arrive, and sends the response code of a tapped notification.
 */
public class CloudMessagingManager implements PushMessagingEventHandler, MessagingRegistrationTask.MessagingRegistrationCallback {

    private static final String MESSAGING_ENABLED_KEY = "one-cloud-messaging-enabled";

    private final Context context;
    private final RuntimeNetworkController runtimeNetworkController;
    private final ObservableCacheBackedPreferenceManager preferenceManager;
    /**
     * At most one registration is tracked at a time. It is replaced on each enableCloudMessaging
     * call and cleared when either registration callback arrives.
     */
    private MessagingRegistrationTask registrationTask;
    /**
     * Not loaded from preferences by the constructor. It stays false until enableCloudMessaging is
     * called, so messages and token refreshes before that are ignored.
     */
    private boolean enabled;

    public CloudMessagingManager(@NonNull Context context, @NonNull RuntimeNetworkController runtimeNetworkController,
                                 @NonNull ObservableCacheBackedPreferenceManager preferenceManager) {
        this.context = context;
        this.runtimeNetworkController = runtimeNetworkController;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Whether messaging was enabled in an earlier run.
     */
    public static boolean isMessagingEnabledPersistedFlag(PreferenceManager preferenceManager) {
        // Any PreferenceManager that is not the cache-backed type yields false.
        return preferenceManager instanceof ObservableCacheBackedPreferenceManager
                && ((ObservableCacheBackedPreferenceManager) preferenceManager).getBooleanProperty(MESSAGING_ENABLED_KEY);
    }

    public void enableCloudMessaging(boolean enable) {
        enabled = enable;
        preferenceManager.putBooleanProperty(MESSAGING_ENABLED_KEY, enable);
        // Cancelling the earlier task first means a registration started by an older enable call
        // is no longer the tracked one when a newer call replaces or disables it.
        if (registrationTask != null) {
            registrationTask.cancel();
            registrationTask = null;
        }
        if (enable) {
            registrationTask = new MessagingRegistrationTask(this, context);
            // The task reports back through onRegistrationSuccess or onRegistrationFailure, both
            // of which drop this reference.
            registrationTask.run();
        }
    }

    @Override
    public void onRegistrationSuccess(@NonNull String token) {
        registrationTask = null;
        runtimeNetworkController.sendPushToken(token);
    }

    @Override
    public void onRegistrationFailure() {
        registrationTask = null;
    }

    @Override
    public void onTokenRefreshed() {
        if (enabled) {
            // Going through enableCloudMessaging cancels any running registration and registers
            // again, so the refreshed token is sent to the server.
            enableCloudMessaging(true);
        }
    }

    @Override
    public void onCloudMessageReceived(@NonNull OneCloudMessage oneCloudMessage) {
        if (!enabled) {
            return;
        }
        Notification notification = new OneNotificationFactory(context).createNotification(oneCloudMessage);
        if (notification != null) {
            // The message id is also the notification id, so a message with an id that is already
            // showing replaces that notification.
            NotificationManagerCompat.from(context).notify(oneCloudMessage.getMessageId(), notification);
        }
    }

    /**
     * A tapped push notification: its positive code is sent and its target url opened.
     */
    public static class UserNotificationInteractionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            OneCloudMessage message = intent.getParcelableExtra("ONE_CLOUD_MESSAGE");
            if (message == null) {
                return;
            }
            // The response code is sent only when there is one and the network controller is
            // initialized. The target url is opened independently of this.
            if (!TextUtil.isEmpty(message.getOnePositiveCode()) && NetworkController.getInstance().isInit()) {
                NetworkController.getInstance().getRuntimeNetworkController()
                        .sendResponseCodeForOptimizationPoint(message.getOnePositiveCode(), "/");
            }
            if (!TextUtil.isEmpty(message.getOneTargetUrl())) {
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity. Failures such as no app able to open the url are logged instead of
                    // crashing the receiver.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getOneTargetUrl()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    QuatatoLogger.errorLog(e);
                }
            }
        }
    }
}
