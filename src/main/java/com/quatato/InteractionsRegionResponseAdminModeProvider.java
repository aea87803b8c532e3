/*
 * Looks up a cached region response by interaction name.
 */
package com.quatato;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public interface InteractionsRegionResponseAdminModeProvider {
    InteractionRegionResponse getCachedContextResponseForInteraction(String interactionName);
}
