/*
 * Builds the chat message and socket request for sending a form submission, filling the two
 * factory hooks that SendMessageCommand overrides require. The form's site id serves as both brand
 * and target, and its invitation and submission ids are kept for the request.
 */
package com.evdedex.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.network.socket.requests.SendFormSubmissionMessageRequest;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

/**
 * a command to send form submission message
 */
public class SendFormSubmissionMessageCommand extends SendMessageCommand {
    private static final String TAG = "SendFormSubmissionMessageCommand";

    private String mSubmittionId;
    private String mInvitationId;

    /**
     * After this runs, both the brand and target fields hold the form's site id.
     */
    public SendFormSubmissionMessageCommand(Form form, MaskedMessage maskedMessage, Messaging parent) {
        super(parent, form.getSiteId(), form.getSiteId(),maskedMessage);

        mBrandId = form.getSiteId();
        mTargetId = form.getSiteId();
        this.mMaskedMessage = maskedMessage;

        mSubmittionId = form.getSubmissionId();
        mInvitationId = form.getInvitationId();
    }

    @Override
    @NonNull
    final protected MessagingChatMessage createChatMessage(String dialogId, MaskedMessage moreInfo) {
        // The message starts in the PENDING state with type CONSUMER_FORM. Its originator is the
        // inherited mConsumerId, so that field must be set before this is called. The stored text
        // is the database form of the masked message.
        return new MessagingChatMessage(mConsumerId, moreInfo.getDbMessage(), System.currentTimeMillis(), dialogId, mEventId, MessagingChatMessage.MessageType.CONSUMER_FORM, MessagingChatMessage.MessageState.PENDING, EncryptionVersion.NONE);
    }

    @NonNull
    private SendFormSubmissionMessageRequest createMessageRequest(Messaging m, String brandId, String targetId, String conversationId, String dialogId, String createdId) {
        return new SendFormSubmissionMessageRequest(m, brandId, targetId, conversationId, dialogId, createdId, mMaskedMessage.getServerMessage(),  mInvitationId, mSubmittionId);
    }

    @Override
    @NonNull
    protected final SendMessageRequest createSendRequest(Messaging m, String brandId, String targetId, String conversationId, String dialogId, String createdId) {
        // The request gets the server form of the masked message, which can differ from the
        // database text used in createChatMessage, along with the form's invitation and submission
        // ids.
        return new SendFormSubmissionMessageRequest(m, brandId, targetId, conversationId, dialogId, createdId, mMaskedMessage.getServerMessage(),  mInvitationId, mSubmittionId);
    }
}
