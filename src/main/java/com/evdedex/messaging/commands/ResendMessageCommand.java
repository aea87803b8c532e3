package com.evdedex.messaging.commands;

import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.Messaging;

/**
 * Used to resend a plain text text message
 */
public class ResendMessageCommand extends SendMessageCommand {

    private static final String TAG = "ResendMessageCommand";

    /**
     * The event id is assigned after super() so the send uses the id of the message that already
     * exists.
     */
    public ResendMessageCommand(Messaging messaging, String eventId, String openConversationId, String brandId, MaskedMessage message) {
        super(messaging, openConversationId, brandId, message);
        this.eventId = eventId;
    }

    /**
     * The message already exists, so it is not added again, only sent
     *
     * @param openConversationId the current conversation id
     * @param message            The original message
     */
    @Override
    protected final void resendMessage(String openConversationId, MaskedMessage message) {
        //This is the addMessage callback, but we should not add the message since it's already there
        send();
    }
}
