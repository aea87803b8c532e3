/*
 * Uploads a new image as JPEG ("image/jpeg", "jpg") through the BaseUploadTask flow. Its
 * SendImageCommand is built from the bundle's brand, target, Base64 preview, local path and
 * message text.
 */
package com.evdedex.messaging.background;

import com.evdedex.messaging.background.filesharing.BaseUploadTask;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.background.filesharing.image.UploadImageTaskBundle;
import com.evdedex.messaging.commands.SendFileCommand;
import com.evdedex.messaging.commands.SendImageCommand;

public class UploadImageTask extends BaseUploadTask {

    private final UploadImageTaskBundle mImageBundle;

    public UploadImageTask(UploadImageTaskBundle bundle, int timeoutMs) {
        super(bundle, timeoutMs);
        mImageBundle = bundle;
    }

    @Override
    protected SendFileCommand createSendCommand() {
        // The same previewBase64 also reaches the file details through getPreviewBase64 just
        // before publishing.
        return new SendImageCommand(mController, mImageBundle.brandId, mImageBundle.targetId, FileSharingType.IMAGE.getContentType(),
                mImageBundle.previewBase64, mImageBundle.localPath, FileSharingType.IMAGE.getExtension(), mImageBundle.message);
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
