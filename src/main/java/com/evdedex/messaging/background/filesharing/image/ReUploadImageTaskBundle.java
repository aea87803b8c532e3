/*
 * Rebuilds a failed image upload: super.build copies the file and fills fileData, then the preview
 * is made from those bytes, as for a first upload. The original and thumbnail paths are only
 * stored here, through their add methods.
 */
package com.evdedex.messaging.background.filesharing.image;

import android.content.Context;

import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.background.filesharing.ReUploadFileTaskBundle;
import com.evdedex.messaging.exception.FileSharingException;

/**
 * A failed image upload again, from its stored original and thumbnail.
 */
public class ReUploadImageTaskBundle extends ReUploadFileTaskBundle<ReUploadImageTaskBundle> {

    public String originalLocalPath;
    public String thumbnailLocalPath;
    /**
     * Set through addImageFromCamera; build leaves it unchanged.
     */
    public boolean imageFromCamera;
    /**
     * Null until build has run.
     */
    public String previewBase64;

    public ReUploadImageTaskBundle addOriginalLocalPath(String path) {
        originalLocalPath = path;
        return this;
    }

    public ReUploadImageTaskBundle addThumbnailLocalPath(String path) {
        thumbnailLocalPath = path;
        return this;
    }

    public ReUploadImageTaskBundle addImageFromCamera(boolean imageFromCamera) {
        this.imageFromCamera = imageFromCamera;
        return this;
    }

    @Override
    protected String extension() {
        return FileSharingType.IMAGE.getExtension();
    }

    @Override
    public ReUploadImageTaskBundle build(int taskId, Context context) throws FileSharingException {
        super.build(taskId, context);
        // This must follow super.build, because fileData is only set there. A file that is not a
        // decodable image throws here, after its copy has been written.
        previewBase64 = UploadImageTaskBundle.preview(fileData);
        return this;
    }
}
