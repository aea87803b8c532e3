/*
 * Resends a message whose stored server text wraps the real text in JSON. It builds the normal
 * send request, then replaces its content with the original_message field found inside the
 * message_with_url object. If that parsing fails, the server text is sent unchanged.
 */
package com.evdedex.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

/**
 * there is special sdk api for sending message containing url in order to support http links in the message
 */
public class ResendURLMessageCommand extends ResendMessageCommand {
    private static final String TAG = ResendURLMessageCommand.class.getCanonicalName();

    private static final String KEY_JSON_HEADER = "message_with_url";
    private static final String KEY_JSON_TAG_MESSAGE = "original_message";

    public ResendURLMessageCommand(Messaging messaging, String eventId, String openConversationId, String brandId, MaskedMessage message) {
        super(messaging,eventId, openConversationId, brandId, message);
    }

    @NonNull
    @Override
    protected final SendMessageRequest createSendRequest(Messaging messaging, String eventId, String openConversationId, String brandId, String consumerId, String text) {
        SendMessageRequest sendMessageRequest = new SendMessageRequest(messaging, eventId, openConversationId, brandId, consumerId, text);
        String message = getMessage(maskedMessage.getServerMessage());
        sendMessageRequest.setMessageContent(message);
        return sendMessageRequest;
    }

    /**
     * For {"message_with_url":{"original_message":"hi"}} this returns "hi". For plain "hi",
     * parsing throws, the error is logged, and "hi" is returned as is.
     */
    private String getMessage(String content) {
        String message = content;
        try {
            // A missing key, a wrong type or invalid JSON all throw here, and each case ends in
            // the catch below.
            message = JSONObjectInstrumentation.init(content).getJSONObject(KEY_JSON_HEADER).getString(KEY_JSON_TAG_MESSAGE);
        } catch (Exception e) {
            LPMobileLog.e(TAG, " cannot parse json");
        }
        return message;
    }
}
