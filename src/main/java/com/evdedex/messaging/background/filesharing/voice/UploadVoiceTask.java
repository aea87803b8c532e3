/*
 * Uploads a new voice message: BaseUploadTask calls createSendCommand for the send command, and
 * getFileType reports voice.
 */
package com.evdedex.messaging.background.filesharing.voice;

import com.evdedex.messaging.background.filesharing.BaseUploadTask;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.background.filesharing.UploadFileTaskBundle;
import com.evdedex.messaging.commands.SendFileCommand;
import com.evdedex.messaging.commands.SendVoiceCommand;

public class UploadVoiceTask extends BaseUploadTask {

    public UploadVoiceTask(UploadFileTaskBundle bundle, int timeoutMs) {
        super(bundle, timeoutMs);
    }

    @Override
    protected SendFileCommand createSendCommand() {
        // The two nulls fill the remoteSender and dialogId slots. localPath is the copy written by
        // the bundle's build, so build must have run first.
        return new SendVoiceCommand(mController, mBundle.brandId, mBundle.targetId, null, null, mBundle.message, mBundle.localPath);
    }

    @Override
    protected FileSharingType getFileType() {
        return FileSharingType.VOICE;
    }
}
