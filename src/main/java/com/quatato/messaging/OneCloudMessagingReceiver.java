/*
 * Listens for Firebase messaging and legacy C2DM receive broadcasts, parses their extras into a
 * OneCloudMessage and passes it to the push messaging event handler. Broadcasts with other actions
 * are ignored. Messages that fail to parse are only logged at debug level.
 */
package com.quatato.messaging;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.quatato.OneInternalProvider;
import com.quatato.android.domain.systemcodes.MessagingCode;
import com.quatato.utils.QuatatoLogger;

/**
 * Implementation of the Android {@link android.content.BroadcastReceiver} that listens to Google Cloud (GCM) and Firebase Cloud Messages
 */
public class OneCloudMessagingReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "OneCloudMessagingReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a registered handler the broadcast is dropped before its action is even checked.
        final PushMessagingEventHandler handler = OneInternalProvider.providePushMessagingEventHandler();
        if (handler == null) {
            return;
        }

        final String action = intent.getAction();
        // The null check comes first because a broadcast Intent may carry no action.
        if (action != null && (action.equals("com.google.firebase.MESSAGING_EVENT")
                || action.equals("com.google.android.c2dm.intent.RECEIVE"))) {
            QuatatoLogger.log(
                    QuatatoLogger.DEBUG_LEVEL,
                    MessagingCode.CLOUD_MESSAGING_ACTION_RECEIVED.getMessage());

            final OneCloudMessage message = OneCloudMessage.CloudMessageParser.parseMessage(intent);
            if (message != null) {
                handler.onCloudMessageReceived(message);
            } else {
                QuatatoLogger.log(
                        QuatatoLogger.DEBUG_LEVEL,
                        MessagingCode.CLOUD_MESSAGE_PARSE_ERROR.getMessage());
            }
        }
    }
}
