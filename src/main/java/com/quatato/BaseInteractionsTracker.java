/*
 * Keeps one activity's recorded interactions in step with what its view tree shows. runTracking
 * wraps the content view's tree so that later hierarchy changes call back into this listener, then
 * runs a first update. Each child add or remove anywhere in the wrapped tree runs the same full
 * update. An update asks the tracer which interactions are on screen, removes recorded ones that
 * are no longer found, and adds every one that was found.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quatato.testsupport.OneEspressoCountingIdleResource;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Automatic interaction detection in one activity: finds the interaction views on screen, reports
 * those that appear and those that went, and watches the view tree to do it again on changes.
 */
class BaseInteractionsTracker implements ViewGroup.OnHierarchyChangeListener {

    private final Activity activity;
    private final OneActivityInteractions activityInteractions;
    private final ViewInteractionTracer tracer = new ViewInteractionTracer();

    BaseInteractionsTracker(Activity activity, OneActivityInteractions activityInteractions) {
        this.activity = activity;
        this.activityInteractions = activityInteractions;
    }

    /**
     * Does nothing when no interactions holder was given or the activity is finishing. The idle
     * resource is passed on to the decorator.
     */
    void runTracking(OneEspressoCountingIdleResource idleResource) {
        if (activityInteractions == null || activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            HierarchySpyDecorator.decorateTree((ViewGroup) content, this, idleResource);
        }
        updateInteractions();
    }

    private void updateInteractions() {
        Map<String, View> onScreen = tracer.findInteractionsOnScreenWithView(activity);
        // The loop walks a copy, so it does not depend on how removeInteraction changes the
        // holder's own collection.
        Set<String> known = new HashSet<>(activityInteractions.getInteractions());
        for (String interaction : known) {
            if (!onScreen.containsKey(interaction)) {
                activityInteractions.removeInteraction(interaction, null);
            }
        }
        // Every interaction found is added again, including ones already recorded, each with the
        // view it was found on this time.
        for (Map.Entry<String, View> entry : onScreen.entrySet()) {
            activityInteractions.addInteractionOnScreen(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Any change in the tree triggers a full rescan rather than a check of the added child alone.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {
        updateInteractions();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        updateInteractions();
    }
}
