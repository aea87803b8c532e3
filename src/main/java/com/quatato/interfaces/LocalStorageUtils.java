/*
 * Contract for file-backed storage: saving objects under a file name prefix, removing files,
 * sending stored properties, and keeping the push token.
 */
package com.quatato.interfaces;

import androidx.annotation.Nullable;

public interface LocalStorageUtils {

    String PROPERTIES_FILE_NAME = "InteractionProperties_";
    String TOUCHPOINT_PROPERTIES_FILE_NAME = "BaseTouchpointProperties";

    void sendPropertiesFromFiles();

    void sendPushToken();

    @Nullable
    String getPushToken();

    void savePushToken(String token, boolean sendToken);

    void saveObject(String fileNamePrefix, Object object);

    void removeFile(String fileName);
}
