package com.quatato.messaging;

import androidx.annotation.NonNull;

/**
 * Interface with the method to be called when some part of the push messaging subsystem is ready (i.e. {@link #onTokenRefreshed()} is called,
 * when the cloud messaging token is refreshed, or when the cloud
 * message {@link #onCloudMessageReceived(com.quatato.messaging.OneCloudMessage)} is received and ready for processing.
 */
public interface PushMessagingEventHandler {

    /**
     * Called when the cloud messaging token is refreshed
     */
    void onTokenRefreshed();

    /**
     * Called when a cloud message Intent is received and the message, that was created from this Intent, is parsed
     *
     * @param oneCloudMessage the wrapper class with parsed Intent extra values
     */
    void onCloudMessageReceived(@NonNull OneCloudMessage oneCloudMessage);
}
