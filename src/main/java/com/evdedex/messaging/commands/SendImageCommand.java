/*
 * Sends an image as a file message, reusing all of SendFileCommand's flow and adding only the
 * choice of message type.
 */
package com.evdedex.messaging.commands;

import androidx.annotation.NonNull;

import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.MessagingChatMessage;

public class SendImageCommand extends SendFileCommand {

    public SendImageCommand(Messaging m,
                            String brandId,
                            String targetId,
                            String fileContentType,
                            String thumbnailPath,
                            String localImagePath,
                            String fileTypeExtension,
                            MaskedMessage moreInfo) {
        super(m, brandId, targetId,  fileContentType, thumbnailPath, localImagePath, fileTypeExtension,moreInfo);
    }

    @Override
    @NonNull
    final protected MessagingChatMessage.MessageType getMessageType(MaskedMessage moreInfo) {
        // SendFileCommand.createChatMessage stores this type, so a masked image is saved as
        // CONSUMER_IMAGE_MASKED instead of CONSUMER_IMAGE.
        if (moreInfo.isMasked()) {
            return MessagingChatMessage.MessageType.CONSUMER_IMAGE_MASKED;
        }
        return MessagingChatMessage.MessageType.CONSUMER_IMAGE;
    }
}
