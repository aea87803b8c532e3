/*
 * Receives an upload's events: message stored, file uploaded, or failure with its task and cause.
 */
package com.evdedex.messaging.background;

import com.evdedex.messaging.background.filesharing.BaseUploadTask;

public interface UploadFileTaskCallback {
    void onFileAddedToDB();

    void onUploadFinishedSuccessfully(BaseUploadTask task);

    void onUploadFailed(BaseUploadTask task, Throwable exception);
}
