package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.api.request.SubscribeMessagingEvents;
import com.evdedex.messaging.commands.tasks.MessagingEventSubscriptionManager;

/**
 * Subscribes to the events of a dialog from a sequence on; the events then come as
 * ms.MessagingEventNotification. A failed subscription completes the waiting query with an error.
 */
public class SubscribeMessagingEventsRequest extends AmsSocketRequest {

    private final SubscribeMessagingEvents mRequest;
    private final String mDialogId;

    public SubscribeMessagingEventsRequest(String socketUrl, String conversationId, String dialogId, int fromSeq) {
        super(socketUrl);
        mDialogId = dialogId;
        mRequest = new SubscribeMessagingEvents(conversationId, dialogId, fromSeq);
    }

    @Override
    protected AbstractRequest getApiRequest() {
        return mRequest;
    }

    @Override
    protected void onError(Throwable error) {
        MessagingEventSubscriptionManager.Companion.onError(mDialogId);
    }
}
