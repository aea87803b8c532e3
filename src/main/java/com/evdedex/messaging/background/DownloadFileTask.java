/*
 * Downloads one shared file in two phases. On the first onConnectionAvailable it asks its callback
 * to request the URL, and that callback's owner then calls startDownload. On a worker thread,
 * startDownload gets the signed query parameters, builds the storage URL with FileTransfer, writes
 * the bytes to files/evdedex, and marks the files-table row COMPLETED with that path. If any
 * exception occurs, the row is marked FAILED with no path and onDownloadFailed is called.
 * Subclasses supply only the extension. setCallBack must come before either connection event,
 * because both use the callback without a null check.
 */
package com.evdedex.messaging.background;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.utils.ThreadPoolExecutor;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.filesharing.DownloadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.FileTransfer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A download: once the connection is available it asks for the URL (onReadyToGetUrl), then
 * startDownload gets a signed URL (over the socket, or from the messaging REST service when
 * viaRest), fetches the file into the app's files (evdedex/) and records the local path.
 */
public abstract class DownloadFileTask {

    public static final String DOWNLOAD_URL_TYPE = "ms.GenerateURLForDownloadFile";
    /**
     * Arguments are the REST base URL, the brand id and the encoded relative path. For example,
     * brand "123" with path "/a b.jpg" ends in
     * "/account/123/messaging/consumer/file/downloadUrl?relativePath=%2Fa%20b.jpg".
     */
    private static final String REST_PATH = "%s/api/account/%s/messaging/consumer/file/downloadUrl?relativePath=%s";
    /**
     * 60,000 ms, applied separately to the URL wait, the HTTP connect and the HTTP read, so one
     * download can take longer than a minute overall.
     */
    private static final int TIMEOUT_MS = 60 * 1000;

    protected final DownloadFileTaskBundle mBundle;
    protected final Messaging mController = MessagingFactory.getInstance().getController();
    private DownloadFileTaskCallback mCallback;
    /**
     * volatile so that a flag set on one thread is seen by connection events arriving on another.
     */
    private volatile boolean mStarted = false;

    protected DownloadFileTask(DownloadFileTaskBundle bundle) {
        mBundle = bundle;
    }

    protected abstract String getExtension();

    public void setCallBack(DownloadFileTaskCallback callback) {
        mCallback = callback;
    }

    public void onConnectionAvailable() {
        // Only the first call asks for the URL; later calls find mStarted set and do nothing.
        if (!mStarted) {
            mStarted = true;
            mCallback.onReadyToGetUrl();
        }
    }

    public void onConnectionUnavailable() {
        // Runs whether or not the download has started: it clears the path, marks the row FAILED,
        // and then reports the failure.
        mController.amsFiles.updateLocalPath(mBundle.fileRowId, null, FilesTable.LoadStatus.FAILED).execute();
        mCallback.onDownloadFailed(this, new Exception("connection unavailable"));
    }

    public void startDownload(final boolean viaRest) {
        ThreadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("relativePath", mBundle.relativePath);
                    // Only "queryParams" is read from this reply. The path in the URL is the
                    // bundle's own relativePath.
                    JSONObject signed = viaRest ? askViaRest() : FileTransfer.askSigned(
                            mController.mAccountsController.getConnectionUrl(mBundle.brandId), DOWNLOAD_URL_TYPE, body, TIMEOUT_MS);
                    // The whole file is held in memory before it is written.
                    byte[] data = FileTransfer.get(FileTransfer.signedUrl(mBundle.swiftDomain, mBundle.relativePath,
                            signed.optJSONObject("queryParams")), TIMEOUT_MS);
                    File dir = new File(mBundle.context.getFilesDir(), "evdedex");
                    // mkdirs runs only when the directory is missing. If it fails, the IOException
                    // reaches the catch below and the row is marked FAILED.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new java.io.IOException("cannot create " + dir);
                    }
                    // For example, file row 42 with extension "jpg" gives download_42.jpg.
                    // Downloading the same row again overwrites that file, because
                    // FileOutputStream truncates it.
                    File file = new File(dir, "download_" + mBundle.fileRowId + "." + getExtension());
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    // The row is updated synchronously, so the path is stored before the callback
                    // hears of success.
                    mController.amsFiles.updateLocalPath(mBundle.fileRowId, file.getAbsolutePath(), FilesTable.LoadStatus.COMPLETED)
                            .executeSynchronously();
                    mCallback.onDownloadFinishedSuccessfully(file.getAbsolutePath());
                } catch (Exception e) {
                    // This also catches the IllegalStateException from askViaRest and any JSON or
                    // I/O error. The row is marked FAILED before the callback runs.
                    mController.amsFiles.updateLocalPath(mBundle.fileRowId, null, FilesTable.LoadStatus.FAILED).executeSynchronously();
                    mCallback.onDownloadFailed(DownloadFileTask.this, e);
                }
            }
        });
    }

    /**
     * Blocks the worker thread on a latch until the HTTP callback fires or TIMEOUT_MS passes. It
     * returns the parsed reply, whose "queryParams" the caller reads.
     */
    private JSONObject askViaRest() throws Exception {
        if (mBundle.restParams == null || mBundle.restParams.isNotValid()) {
            throw new IllegalStateException("no messaging REST service");
        }
        HttpGetRequest request = new HttpGetRequest(String.format(REST_PATH, mBundle.restParams.baseUrl(), mBundle.brandId,
                android.net.Uri.encode(mBundle.relativePath)));
        // The Authorization header is added only when a token exists; otherwise the request goes
        // out without one.
        if (mBundle.restParams.token != null) {
            request.addHeader("Authorization", "jwt " + mBundle.restParams.token);
        }
        request.setCertificatePinningKeys(mBundle.restParams.certificatePinningKeys);
        // The one-element arrays let the anonymous callback hand back a value. countDown
        // happens-before await returns, so the values are visible here.
        final String[] result = new String[1];
        final Exception[] error = new Exception[1];
        final CountDownLatch latch = new CountDownLatch(1);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String value) {
                result[0] = value;
                latch.countDown();
            }

            @Override
            public void onError(Exception exception) {
                error[0] = exception;
                latch.countDown();
            }
        });
        HttpHandler.execute(request);
        // await returns false on timeout. A callback that arrives later writes into arrays that
        // nobody reads any more.
        if (!latch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            throw new java.io.IOException("download URL timed out");
        }
        if (error[0] != null) {
            // The HTTP layer's own exception is rethrown unchanged.
            throw error[0];
        }
        return new JSONObject(result[0]);
    }
}
