/*
 * Keeps design time region responses in memory, keyed by interaction name.
 */
package com.quatato;

import androidx.annotation.Nullable;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import java.util.HashMap;
import java.util.Map;

public class InteractionsDesignTimeWebCacheImpl implements InteractionsDesignTimeWebCache {

    /**
     * Plain HashMap with no synchronization. Caching under an existing name replaces the earlier
     * response.
     */
    private Map<String, InteractionRegionResponse> interactionsDesignTimeWebContextCache = new HashMap<>();

    @Override
    public void cacheInteractionRegionContextResponse(String interactionName, InteractionRegionResponse response) {
        interactionsDesignTimeWebContextCache.put(interactionName, response);
    }

    @Override
    @Nullable
    public InteractionRegionResponse getCachedContextResponseForInteraction(String interactionName) {
        // Returns null for any name that was never cached or was cleared.
        return interactionsDesignTimeWebContextCache.get(interactionName);
    }

    @Override
    public void clear() {
        interactionsDesignTimeWebContextCache.clear();
    }
}
