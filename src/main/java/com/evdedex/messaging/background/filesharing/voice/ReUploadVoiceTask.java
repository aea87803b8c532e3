/*
 * Resends a failed voice message through BaseUploadTask. It supplies the command that republishes
 * the stored message row, and reports the voice file type.
 */
package com.evdedex.messaging.background.filesharing.voice;

import com.evdedex.messaging.background.filesharing.BaseUploadTask;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.background.filesharing.ReUploadFileTaskBundle;
import com.evdedex.messaging.commands.ReSendVoiceCommand;
import com.evdedex.messaging.commands.SendFileCommand;

public class ReUploadVoiceTask extends BaseUploadTask {

    /**
     * Kept with its re-upload type so that fileRowId, eventId and originalMessageTime can be read
     * when the command is made.
     */
    private final ReUploadFileTaskBundle mReBundle;

    public ReUploadVoiceTask(ReUploadFileTaskBundle bundle, int timeoutMs) {
        super(bundle, timeoutMs);
        mReBundle = bundle;
    }

    @Override
    protected SendFileCommand createSendCommand() {
        // ReSendVoiceCommand hands its first two strings to SendVoiceCommand as brand and target.
        return new ReSendVoiceCommand(mController, mReBundle.brandId, mReBundle.targetId, null, null, mReBundle.message,
                mReBundle.fileRowId, mReBundle.originalMessageTime, mReBundle.localPath, mReBundle.eventId);
    }

    @Override
    protected FileSharingType getFileType() {
        return FileSharingType.VOICE;
    }
}
