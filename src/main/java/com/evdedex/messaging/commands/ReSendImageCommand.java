/*
 * Resends an image message that already exists instead of creating a new one. It reuses the
 * original event id and sets that message's state back to QUEUED. The message's row id is then
 * looked up in the background and handed, together with the file row id, to the listener. The send
 * time is the original message's time, so the resent message keeps its timestamp.
 */
package com.evdedex.messaging.commands;

import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.MessagingChatMessage;

/**
 * Used to resend an image file
 */
public class ReSendImageCommand extends SendImageCommand {

    private static final String TAG = "ReSendImageCommand";

    /**
     * Row id of the stored file record, passed to the listener alongside the message row id.
     */
    private long mFileRowId;
    private long mOriginalMessageTime;

    public ReSendImageCommand(Messaging messaging, String openConversationId,
                              String brandId, String remoteSender,
                              String dialogId,
                              String imagePath, String originalMessageContent, String eventId, MaskedMessage originalMessage,
                              long originalMessageTime, long fileRowId) {

        super(messaging, openConversationId, brandId, remoteSender, dialogId, imagePath, originalMessageContent, originalMessage);
        this.mOriginalMessageTime = originalMessageTime;
        this.mFileRowId = fileRowId;
        this.eventId = eventId;
    }

    /**
     * We should update the old message. We will mark it as queued again
     *
     * @param openConversationId the current conversation id
     * @param message            The original message
     */
    @Override
    protected final void addMessageAndSend(String openConversationId, MaskedMessage message) {

        // The existing row is updated rather than inserted, so no duplicate message row is created
        // for the resend.
        messaging.amsMessages.updateMessageState(eventId, brandId, openConversationId, MessagingChatMessage.MessageState.QUEUED);

        final ReSendImageCommand command = this;
        // The row id is not known until this query completes, so messageRowId is set only in the
        // background callback.
        messaging.amsMessages.getRowIdByEventId(eventId).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Long>() {
            @Override
            public void onResult(Long result) {
                command.messageRowId = result;
                // The listener is optional; without one the row id is still stored on the command.
                if (command.listener != null) {
                    command.listener.onFileAddedToDB(command.messageRowId, command.mFileRowId);
                }
            }
        }).execute();
    }

    @Override
    protected final long getCurrentTime() {
        // Overrides the base time source so the resend carries the original message time, not the
        // current time.
        return mOriginalMessageTime;
    }
}
