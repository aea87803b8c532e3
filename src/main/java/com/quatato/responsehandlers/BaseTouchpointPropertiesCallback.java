package com.quatato.responsehandlers;

import androidx.annotation.NonNull;

import com.quatato.interfaces.LocalStorageUtils;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

/**
 * Handles the response to a base touchpoint properties request. Whenever file removal is enabled,
 * it always removes the same fixed file.
 */
public class BaseTouchpointPropertiesCallback extends BasePropertiesCallback {

    public BaseTouchpointPropertiesCallback(@NonNull String uri,
                                            @NonNull QueueManager queueManager,
                                            @NonNull PreferenceManager preferences,
                                            @NonNull NetworkErrorHandler runtimeApiErrorHandler,
                                            @NonNull LocalStorageUtils localStorageUtils,
                                            boolean needToRemovePropertiesFile) {

        super(uri, queueManager, preferences, runtimeApiErrorHandler, localStorageUtils, needToRemovePropertiesFile);
    }

    @Override
    @NonNull
    protected String getFilePath() {
        // The name is constant, so every instance with removal enabled deletes the same file.
        return "BaseTouchpointProperties";
    }
}
