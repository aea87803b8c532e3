package com.quatato.aspects.api;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Represents an intent to be passed to the `startActivity` method.
 */
public interface IntentCallHandler {
    /**
     * Call it to handle an intent to be started.
     * The method also makes calls to the One API.
     * <p>
     * <p>
     * One API call:
     * `interaction` call as a result of the `sendInteractionForOutboundLink` call
     *
     * @return an Intent to be passed to the startActivity. Can be the same as provided as input.
     */
    @NonNull
    Intent handleIntentCall();
}
