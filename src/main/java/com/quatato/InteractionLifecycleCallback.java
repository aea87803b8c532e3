package com.quatato;

import android.view.View;

/**
 * Told when an interaction view appears on or leaves the screen.
 */
public interface InteractionLifecycleCallback {
    void onInteractionAppearsOnScreen(String interactionPath, View view);

    void onInteractionRemovedFromScreen(String interactionPath, View view);
}
