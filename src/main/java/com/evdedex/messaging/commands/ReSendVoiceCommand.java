/*
 * Resends a voice message that already exists by reusing its event id and setting its state back
 * to QUEUED. The message row id is looked up in the background, then reported together with the
 * file row id to the listener if one is set. getCurrentTime returns the original message time, so
 * the resend keeps its timestamp.
 */
package com.evdedex.messaging.commands;

import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.MessagingChatMessage;

/**
 * Used to resend a voice file
 */
public class ReSendVoiceCommand extends SendVoiceCommand {

    public static final String TAG = "ReSendVoiceCommand";

    private long mFileRowId;
    private long mOriginalMessageTime;

    /**
     * Note the argument order differs from the image resend: fileRowId comes before
     * originalMessageTime here, so swapping them silently mixes up the two longs.
     */
    public ReSendVoiceCommand(Messaging messaging, String openConversationId,
                              String brandId, String remoteSender,
                              String dialogId, MaskedMessage originalMessage,
                              long fileRowId, long originalMessageTime, String voiceFilePath, String eventId) {
        super(messaging, openConversationId, brandId, remoteSender, dialogId, originalMessage, voiceFilePath);
        this.mFileRowId = fileRowId;
        this.mOriginalMessageTime = originalMessageTime;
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

        // Marks the stored message QUEUED again instead of adding a new row for the resend.
        messaging.amsMessages.updateMessageState(eventId, brandId, openConversationId, MessagingChatMessage.MessageState.QUEUED);

        final ReSendVoiceCommand command = this;
        // messageRowId is only assigned once this background query returns.
        messaging.amsMessages.getRowIdByEventId(eventId).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Long>() {
            @Override
            public void onResult(Long result) {
                command.messageRowId = result;
                if (command.listener != null) {
                    command.listener.onFileAddedToDB(command.messageRowId, command.mFileRowId);
                }
            }
        }).execute();
    }

    @Override
    protected final long getCurrentTime() {
        // The original time replaces the current time, so the resent voice message keeps its place
        // in the conversation.
        return mOriginalMessageTime;
    }


}
