/*
 * Retries an image message that is already stored, running the BaseUploadTask flow with a
 * ReSendImageCommand. Unlike a first upload, the command gets the event id, original message time
 * and file row, and receives the thumbnail's local path where a first upload passes the Base64
 * preview.
 */
package com.evdedex.messaging.background;

import com.evdedex.messaging.background.filesharing.BaseUploadTask;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.background.filesharing.image.ReUploadImageTaskBundle;
import com.evdedex.messaging.commands.ReSendImageCommand;
import com.evdedex.messaging.commands.SendFileCommand;

public class ReUploadImageTask extends BaseUploadTask {

    private final ReUploadImageTaskBundle mImageBundle;

    public ReUploadImageTask(ReUploadImageTaskBundle bundle, int timeoutMs) {
        super(bundle, timeoutMs);
        mImageBundle = bundle;
    }

    @Override
    protected SendFileCommand createSendCommand() {
        // ReSendImageCommand hands its first six strings to SendImageCommand as brand, target,
        // content type, thumbnail, local path and extension.
        return new ReSendImageCommand(mController, mImageBundle.brandId, mImageBundle.targetId, FileSharingType.IMAGE.getContentType(),
                mImageBundle.thumbnailLocalPath, mImageBundle.localPath, FileSharingType.IMAGE.getExtension(), mImageBundle.eventId,
                mImageBundle.message, mImageBundle.originalMessageTime, mImageBundle.fileRowId);
    }

    @Override
    protected FileSharingType getFileType() {
        return FileSharingType.IMAGE;
    }

    @Override
    protected String getPreviewBase64() {
        return mImageBundle.previewBase64;
    }
}
