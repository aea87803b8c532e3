/*
 * Image upload bundle: build runs the base copy and then turns the bytes into a small Base64 JPEG
 * preview. preview is package-visible so the re-upload bundle makes its preview the same way. A
 * file that cannot be decoded as a bitmap fails build with an unsupported-type error.
 */
package com.evdedex.messaging.background.filesharing.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.background.filesharing.UploadFileTaskBundle;
import com.evdedex.messaging.exception.FileSharingException;

import java.io.ByteArrayOutputStream;

/**
 * An image upload: build also checks that the file is an image and makes its preview (a small
 * JPEG, Base64).
 */
public class UploadImageTaskBundle extends UploadFileTaskBundle<UploadImageTaskBundle> {

    public boolean imageFromCamera;
    public String previewBase64;

    public UploadImageTaskBundle addImageFromCamera(boolean imageFromCamera) {
        this.imageFromCamera = imageFromCamera;
        return this;
    }

    @Override
    protected String extension() {
        return FileSharingType.IMAGE.getExtension();
    }

    @Override
    public UploadImageTaskBundle build(int taskId, Context context) throws FileSharingException {
        super.build(taskId, context);
        previewBase64 = preview(fileData);
        return this;
    }

    /**
     * Decodes, scales the longer side down to at most 100 pixels keeping the aspect ratio, and
     * encodes the result.
     */
    static String preview(byte[] data) throws FileSharingException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // decodeByteArray returns null for bytes that are not a supported image, which is how
        // non-images are rejected.
        if (bitmap == null) {
            throw new FileSharingException("This file type is not supported");
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Example: 400x200 gives max 400, so 100x50. For 1000x5 the short side works out to 0 and
        // Math.max raises it to 1. Images of 100 pixels or less are kept as they are.
        Bitmap small = max > 100 ? Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * 100 / max),
                Math.max(1, bitmap.getHeight() * 100 / max), true) : bitmap;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 70. NO_WRAP keeps the Base64 text on one line with no line breaks.
        small.compress(Bitmap.CompressFormat.JPEG, 70, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
