/*
 * Sends a recorded voice message as a file message with the audio/mp4 content type and the m4a
 * extension.
 */
package com.evdedex.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.MessagingChatMessage;

/**
 * Sends a recorded voice message (an m4a file) as a file message.
 */
public class SendVoiceCommand extends SendFileCommand {

    public static final String VOICE_CONTENT_TYPE = "audio/mp4";

    public SendVoiceCommand(Messaging m, String brandId, String targetId, String remoteSender, String dialogId,
                            MaskedMessage moreInfo, String voiceFilePath) {
        // remoteSender and dialogId are not passed on. The second null fills a slot of
        // SendFileCommand, and the stored message type comes from getMessageType below.
        super(m, brandId, targetId, VOICE_CONTENT_TYPE, null, voiceFilePath, "m4a", moreInfo);
    }

    @Override
    @NonNull
    protected final MessagingChatMessage.MessageType getMessageType(MaskedMessage moreInfo) {
        return MessagingChatMessage.MessageType.CONSUMER_VOICE;
    }
}
