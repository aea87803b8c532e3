/*
 * Sends a named interaction request with optional extra string attributes.
 */
package com.quatato;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public interface InteractionContextLoader {
    void sendInteractionRequest(@NonNull String interactionName, @Nullable HashMap<String, String> additionalAttributes);
}
