/*
 * Runs one upload in stages that callers drive in order. startUpload builds the subclass's command
 * and stores the message on a worker thread. onConnectionAvailable asks over the socket for a
 * signed upload URL, PUTs the bundle's bytes there, and reports success. sendPublishFile then
 * gives the returned relative path, extension and preview to the command and executes it. A
 * failure along the way, or onConnectionUnavailable, marks the message failed through the command
 * and reports onUploadFailed. setCallBack must come before startUpload, because callbacks are
 * invoked without a null check.
 */
package com.evdedex.messaging.background.filesharing;

import com.evdedex.infra.utils.ThreadPoolExecutor;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.UploadFileTaskCallback;
import com.evdedex.messaging.commands.SendFileCommand;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * An upload: the message and its file are stored first (onFileAddedToDB), then, once the
 * connection is available, the file goes to the file storage and the upload completes; the file
 * message itself is published by sendPublishFile, in the order the uploads were asked for.
 */
public abstract class BaseUploadTask {

    public static final String UPLOAD_URL_TYPE = "ms.GenerateURLForUploadFile";

    protected final UploadFileTaskBundle mBundle;
    protected final int mTimeoutMs;
    protected final Messaging mController = MessagingFactory.getInstance().getController();
    protected UploadFileTaskCallback mCallback;
    protected SendFileCommand mSendCommand;
    /**
     * -1 until the command reports the stored message row.
     */
    private volatile long mMessageRowId = -1;
    private volatile boolean mUploadCompleted = false;
    /**
     * Set before the worker is queued, so a second connection event that follows returns early
     * instead of uploading again.
     */
    private volatile boolean mUploadStarted = false;
    /**
     * Null until the signed reply arrives. sendPublishFile relies on it, so it belongs after a
     * completed upload.
     */
    private volatile String mRelativePath;

    protected BaseUploadTask(UploadFileTaskBundle bundle, int timeoutMs) {
        mBundle = bundle;
        mTimeoutMs = timeoutMs;
    }

    /**
     * The command that stores and later publishes the file message.
     */
    protected abstract SendFileCommand createSendCommand();

    protected abstract FileSharingType getFileType();

    /**
     * The preview sent with the message (Base64), or null.
     */
    protected String getPreviewBase64() {
        return null;
    }

    public void setCallBack(UploadFileTaskCallback callback) {
        mCallback = callback;
    }

    public int getTaskId() {
        return mBundle.taskId;
    }

    public String getEventId() {
        // Null until startUpload has created the command.
        return mSendCommand == null ? null : mSendCommand.getEventId();
    }

    public long getMessageRowId() {
        return mMessageRowId;
    }

    public boolean isUploadCompleted() {
        return mUploadCompleted;
    }

    public void startUpload() {
        // The command is assigned on the calling thread before the worker runs addMessageToDB. The
        // listener stores the row id before telling the callback, so getMessageRowId is already
        // set when onFileAddedToDB arrives.
        mSendCommand = createSendCommand();
        mSendCommand.setCallback(new SendFileCommand.SendFileCommandListener() {
            @Override
            public void onFileAddedToDB(long messageRowId, long fileRowId) {
                mMessageRowId = messageRowId;
                mCallback.onFileAddedToDB();
            }

            @Override
            public void onMessageUpdatedInDB() {
            }
        });
        ThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mSendCommand.addMessageToDB();
            }
        });
    }

    public void onConnectionAvailable() {
        if (mUploadStarted) {
            return;
        }
        mUploadStarted = true;
        ThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    // For example, a 2048-byte image gives {"fileSize":2048,"fileType":"jpg"}.
                    body.put("fileSize", mBundle.fileData.length);
                    body.put("fileType", getFileType().getExtension());
                    JSONObject signed = FileTransfer.askSigned(mController.mAccountsController.getConnectionUrl(mBundle.brandId),
                            UPLOAD_URL_TYPE, body, mTimeoutMs);
                    // getString throws JSONException when the key is missing, and that exception
                    // leads to fail.
                    mRelativePath = signed.getString("relativePath");
                    FileTransfer.put(FileTransfer.signedUrl(mBundle.swiftDomain, mRelativePath, signed.optJSONObject("queryParams")),
                            mBundle.fileData, getFileType().getContentType(), mTimeoutMs);
                    // Set before the callback, so the callback already sees isUploadCompleted
                    // return true.
                    mUploadCompleted = true;
                    mCallback.onUploadFinishedSuccessfully(BaseUploadTask.this);
                } catch (IOException | JSONException e) {
                    fail(e);
                }
            }
        });
    }

    public void onConnectionUnavailable() {
        fail(new Exception("connection unavailable"));
    }

    private void fail(Throwable e) {
        // onConnectionUnavailable can arrive before startUpload has created the command; in that
        // case only the callback hears of the failure.
        if (mSendCommand != null) {
            mSendCommand.failMessage();
        }
        mCallback.onUploadFailed(this, e);
    }

    /**
     * Publishes the file message (through the REST service when viaRest).
     */
    public void sendPublishFile(boolean viaRest) {
        String preview = getPreviewBase64();
        // A null preview becomes "", so the details always carry a string.
        mSendCommand.setFileDetails(mRelativePath, getFileType().getExtension(), preview == null ? "" : preview);
        mSendCommand.setSendViaRest(viaRest, mBundle.restParams);
        mSendCommand.execute();
    }
}
