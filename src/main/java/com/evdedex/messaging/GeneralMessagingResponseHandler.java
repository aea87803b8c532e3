/*
 * Maps an incoming socket event name to the handler that processes it, giving each handler the
 * messaging controller passed at construction. Two event types are recognized; any other name is
 * logged as an error and yields null.
 */
package com.evdedex.messaging;

import com.evdedex.api.response.events.ExConversationChangeNotification;
import com.evdedex.api.response.events.MessagingEventNotification;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import com.evdedex.infra.network.socket.GeneralResponseHandler;

public class GeneralMessagingResponseHandler extends GeneralResponseHandler {

    private static final String TAG = GeneralMessagingResponseHandler.class.getSimpleName();

    private final Messaging mController;

    /**
     * The controller is stored once and handed to every handler this class creates.
     */
    GeneralMessagingResponseHandler(Messaging controller) {
        mController = controller;
    }

    @Override
    protected final BaseResponseHandler a(String eventName) {
        if(eventName.equals(ExConversationChangeNotification.getType())) {
            LPMobileLog.d("FLOW_RESPONSES_" + TAG, "Creating general response - ExConversationChangeNotification - for message type :" + eventName);
            return ExConversationChangeNotification.getResponseHandler(mController);
        } else if (eventName.equals(MessagingEventNotification.Companion.getType())) {
            LPMobileLog.d("FLOW_RESPONSES_" + TAG, "Creating general response - MessagingEventNotification - for message type :" + eventName);
            return MessagingEventNotification.Companion.getResponseHandler(mController);
        }
        LPMobileLog.e("FLOW_RESPONSES_" + TAG, "Couldn't find general response for message type :" + eventName);
        return null;
    }
}
