package com.quatato;

import android.view.View;

/**
 * Detects interaction views and reports them to its lifecycle callback.
 */
public interface InteractionViewDetector {
    void setInteractionOnScreen(String interactionId, View rootView);
}
