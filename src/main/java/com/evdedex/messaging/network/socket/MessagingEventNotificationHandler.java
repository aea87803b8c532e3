/*
 * Turns server message events into stored chat messages. handle takes a parsed notification,
 * stores its events through the static storeEvents, then tells the subscription manager once for
 * each distinct dialog that appeared. storeEvents is also called directly by the HTTP and socket
 * history queries, which pass their own updateUI flag.
 */
package com.evdedex.messaging.network.socket;

import com.evdedex.api.response.events.ContentEventNotification;
import com.evdedex.api.response.events.MessagingEventNotification;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.MessagingChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stores the events of ms.MessagingEventNotification: each content event becomes a message of
 * its dialog (the consumer's own ones are marked SENT, others RECEIVED), the dialog's last
 * sequence moves on, and the subscription that waited for the dialog's first event completes.
 */
public class MessagingEventNotificationHandler extends BaseResponseHandler {

    private static final String TAG = "MessagingEventNotificationHandler";

    private final Messaging mController;

    public MessagingEventNotificationHandler(Messaging controller) {
        mController = controller;
    }

    @Override
    protected Object parse(JSONObject json) throws JSONException {
        return new MessagingEventNotification(json);
    }

    @Override
    protected boolean handle(Object parsedObject) {
        MessagingEventNotification notification = (MessagingEventNotification) parsedObject;
        // Events are stored under the controller's current brand, not one taken from the
        // notification.
        String brandId = mController.getBrandId();
        List<ContentEventNotification> events = notification.getBody();
        // The live notification path passes true, so these writes update the UI.
        Set<String> dialogs = storeEvents(mController, brandId, events, true);
        // The set removes duplicates, so a notification with ten events in one dialog triggers a
        // single onReceivedEvent for it.
        for (String dialogId : dialogs) {
            mController.getMessagingEventSubscriptionManager().onReceivedEvent(dialogId);
        }
        return true;
    }

    /**
     * Stores the content events (synchronously, on the caller's thread) and returns the dialogs
     * they belong to.
     */
    public static Set<String> storeEvents(Messaging controller, String brandId, List<ContentEventNotification> events, boolean updateUI) {
        Set<String> dialogs = new HashSet<>();
        String consumerId = controller.amsUsers.getConsumerId(brandId);
        for (ContentEventNotification event : events) {
            // Events without a dialog are neither stored nor reported.
            if (event.dialogId == null) {
                continue;
            }
            dialogs.add(event.dialogId);
            // Every event with a dialog moves the last sequence, including non-content events that
            // are skipped just below.
            controller.amsDialogs.updateLastServerSequence(event.dialogId, event.sequence);
            if (!"ContentEvent".equals(event.eventType)) {
                continue;
            }
            // With no known consumer id, every message is treated as the agent's and marked
            // RECEIVED.
            boolean mine = consumerId != null && consumerId.equals(event.originatorId);
            // Without an event id, the message key is built from dialog and sequence, so dialog
            // "d7" with sequence 12 gives "d7_12".
            MessagingChatMessage message = new MessagingChatMessage(event.originatorId, event.message, event.serverTimestamp,
                    event.dialogId, event.eventId != null ? event.eventId : event.dialogId + "_" + event.sequence,
                    mine ? MessagingChatMessage.MessageType.CONSUMER : MessagingChatMessage.MessageType.AGENT,
                    mine ? MessagingChatMessage.MessageState.SENT : MessagingChatMessage.MessageState.RECEIVED,
                    event.sequence, event.contentType, EncryptionVersion.NONE);
            DataBaseCommand<Long> command = controller.amsMessages.addMessage(brandId, message, updateUI);
            // Executed synchronously, so the messages are written by the time storeEvents returns.
            command.executeSynchronously();
            LPMobileLog.d(TAG, "Stored " + event);
        }
        return dialogs;
    }

    @Override
    public String getAPIResponseType() {
        return MessagingEventNotification.getType();
    }
}
