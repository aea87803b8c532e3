/*
 * Answers each interaction-context lookup by delegating to the admin-mode cache of the singleton
 * network controller's design-time controller, which is fetched afresh on every call.
 */
package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

/**
 * Reads the design-time controller's cache of interaction contexts.
 */
class DefaultModeWebCacheAdapter implements AdminModeWebCache {
    @Override
    public InteractionRegionResponse getCachedContextResponseForInteraction(String interactionName) {
        return NetworkController.getInstance().getDesignTimeNetworkController().getAdminModeWebCache()
                .getCachedContextResponseForInteraction(interactionName);
    }
}
