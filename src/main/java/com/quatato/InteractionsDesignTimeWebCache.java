/*
 * Cache of design time region responses by interaction name, which can also be cleared.
 */
package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public interface InteractionsDesignTimeWebCache extends InteractionsRegionResponseAdminModeProvider {

    void cacheInteractionRegionContextResponse(String interactionName, InteractionRegionResponse response);

    @Override
    InteractionRegionResponse getCachedContextResponseForInteraction(String interactionName);

    void clear();
}
