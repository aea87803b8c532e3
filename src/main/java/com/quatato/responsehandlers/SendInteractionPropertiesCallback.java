package com.quatato.responsehandlers;

import androidx.annotation.NonNull;

import com.quatato.interfaces.LocalStorageUtils;
import com.quatato.interfaces.PreferenceManager;
import com.quatato.utils.NetworkErrorHandler;
import com.quatato.utils.QueueManager;

/**
 * Removes the file holding the properties sent for one interaction path, using a name built from
 * that path.
 */
public class SendInteractionPropertiesCallback extends BasePropertiesCallback {

    public SendInteractionPropertiesCallback(@NonNull String uri,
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
        // Slashes are removed and colons become underscores, so a path of "/a/b:c" maps to
        // "InteractionProperties_ab_c".
        return "InteractionProperties_" + requestInteractionPath.replace("/", "").replace(":", "_");
    }
}
