/*
 * Base for interaction detectors that forwards appear and remove events to a lifecycle callback.
 */
package com.quatato;

import android.view.View;

public abstract class InteractionViewDetectorBaseImpl implements InteractionViewDetector {


    /**
     * May be null; each forwarding method then does nothing.
     */
    protected InteractionLifecycleCallback lifecycleCallback;

    InteractionViewDetectorBaseImpl(InteractionLifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    public void setInteractionOnScreen(final String interactionId, View rootView) {
        if (lifecycleCallback != null) {
            lifecycleCallback.onInteractionAppearsOnScreen(interactionId, rootView);
        }
    }

    protected void removeInteraction(String interactionId, View view) {
        if (lifecycleCallback != null) {
            lifecycleCallback.onInteractionRemovedFromScreen(interactionId, view);
        }
    }
}
