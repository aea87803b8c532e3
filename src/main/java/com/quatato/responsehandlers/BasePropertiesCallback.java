package com.quatato.responsehandlers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.interfaces.LocalStorageUtils;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

/**
 * Deletes a locally stored properties file once its request has finished, whether it succeeded or
 * failed, but only when the constructor flag asks for it. Each subclass supplies the file name
 * through getFilePath.
 */
public abstract class BasePropertiesCallback extends BaseCallback {

    private boolean needToRemovePropertiesFile = false;
    private LocalStorageUtils localStorageUtils;

    public BasePropertiesCallback(@NonNull String uri,
                                  @NonNull QueueManager queueManager,
                                  @NonNull PreferenceManager preferences,
                                  @NonNull NetworkErrorHandler runtimeApiErrorHandler,
                                  @NonNull LocalStorageUtils localStorageUtils,
                                  boolean needToRemovePropertiesFile) {

        super(uri, queueManager, preferences, runtimeApiErrorHandler);
        this.needToRemovePropertiesFile = needToRemovePropertiesFile;
        this.localStorageUtils = localStorageUtils;
    }

    @Override
    protected void successExtension(@NonNull BaseResponse response) {
        // A failed request removes the file too, so the file never outlives one send attempt when
        // the flag is set.
        if (needToRemovePropertiesFile)
            localStorageUtils.removeFile(getFilePath());
    }

    @Override
    protected void failureExtension(@Nullable NetworkOperationError e) {
        // The 400 split runs first, so the single-property retries are queued before the file is
        // deleted.
        super.failureExtension(e);

        if (needToRemovePropertiesFile)
            localStorageUtils.removeFile(getFilePath());
    }

    /**
     * Called on both success and failure, and it may depend on the request's interaction path.
     */
    @NonNull
    protected abstract String getFilePath();
}
