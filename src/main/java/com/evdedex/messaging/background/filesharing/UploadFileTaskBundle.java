/*
 * Collects what an upload needs through chained add calls, then build reads the whole file into
 * memory and writes a copy of it under the app's files directory. The type parameter T is the
 * subclass itself, so the add and build calls it inherits return the subclass without a cast at
 * the call site. build can only run after fileUri, brandId and targetId are set. It fills taskId,
 * context, fileData and localPath, which subclasses and the upload tasks read afterwards.
 * extension() picks the copy's suffix, and subclasses override it.
 */
package com.evdedex.messaging.background.filesharing;

import android.content.Context;
import android.net.Uri;

import com.evdedex.infra.utils.MaskedMessage;
import com.evdedex.messaging.exception.FileSharingException;
import com.evdedex.messaging.network.http.RestRequestParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * What an upload needs. build reads the file (a content: or file: URI, or a path) into a copy
 * under the app's files (evdedex/), which is the local path the message keeps.
 */
@SuppressWarnings("unchecked")
public class UploadFileTaskBundle<T extends UploadFileTaskBundle> {

    public MaskedMessage message;
    public String brandId;
    public String targetId;
    public Uri fileUri;
    public String swiftDomain;
    public RestRequestParams restParams;
    public int taskId;
    public byte[] fileData;
    public String localPath;
    public Context context;

    public T addMessage(MaskedMessage message) {
        this.message = message;
        return (T) this;
    }

    public T addBrandId(String brandId) {
        this.brandId = brandId;
        return (T) this;
    }

    public T addTargetId(String targetId) {
        this.targetId = targetId;
        return (T) this;
    }

    public T addFileUri(Uri fileUri) {
        this.fileUri = fileUri;
        return (T) this;
    }

    public T addSwiftDomain(String swiftDomain) {
        this.swiftDomain = swiftDomain;
        return (T) this;
    }

    public T addRestDomain(RestRequestParams restParams) {
        this.restParams = restParams;
        return (T) this;
    }

    /**
     * The default suffix is the voice type's; the image bundles override this with the image
     * type's.
     */
    protected String extension() {
        return FileSharingType.VOICE.getExtension();
    }

    public T build(int taskId, Context context) throws FileSharingException {
        this.taskId = taskId;
        this.context = context;
        // These three inputs are required; build throws before opening anything if any of them is
        // null.
        if (fileUri == null || brandId == null || targetId == null) {
            throw new FileSharingException("Missing file, brand or target");
        }
        try {
            InputStream in;
            // Only the content scheme goes through the resolver. Any other URI has its path opened
            // as a plain file.
            if ("content".equals(fileUri.getScheme())) {
                in = context.getContentResolver().openInputStream(fileUri);
            } else {
                in = new java.io.FileInputStream(fileUri.getPath());
            }
            // ContentResolver.openInputStream may return null instead of throwing, so that case is
            // turned into the same exception.
            if (in == null) {
                throw new FileSharingException("Cannot read " + fileUri);
            }
            // The whole file is held in fileData, which the image bundles decode for their preview
            // after this returns.
            fileData = FileTransfer.readAll(in);
            File dir = new File(context.getFilesDir(), "evdedex");
            // mkdirs runs only when the directory is missing, and a failure there stops the
            // upload.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new FileSharingException("Cannot create " + dir);
            }
            // The current millis plus the task id keep names apart, for example
            // upload_<millis>_7.<extension> for task 7.
            File copy = new File(dir, "upload_" + System.currentTimeMillis() + "_" + taskId + "." + extension());
            try (FileOutputStream out = new FileOutputStream(copy)) {
                out.write(fileData);
            } catch (IOException e) {
                // A partly written copy is removed before the error is rethrown to the outer
                // catch, which wraps it.
                copy.delete();
                throw e;
            }
            localPath = copy.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            throw new FileSharingException("Cannot read " + fileUri + ": " + e.getMessage());
        }
        return (T) this;
    }
}
