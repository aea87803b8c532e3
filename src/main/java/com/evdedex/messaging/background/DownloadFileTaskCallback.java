/*
 * Receives a download's events: ready to ask for the URL, the saved path, or failure.
 */
package com.evdedex.messaging.background;

public interface DownloadFileTaskCallback {
    void onReadyToGetUrl();

    void onDownloadFinishedSuccessfully(String localPath);

    void onDownloadFailed(DownloadFileTask task, Throwable exception);
}
