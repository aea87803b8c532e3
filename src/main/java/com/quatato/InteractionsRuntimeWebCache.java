/*
 * Stores and fetches track responses, keyed by interaction name.
 */
package com.quatato;

import com.quatato.android.infrastructure.server.responses.BaseResponse;

public interface InteractionsRuntimeWebCache {

    void cacheTrackInteractionResponse(String interactionName, BaseResponse response);

    BaseResponse getCachedTrackInteractionResponse(String interactionName);
}
