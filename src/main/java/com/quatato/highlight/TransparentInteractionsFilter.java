/*
 * Narrows the interaction list to the views worth highlighting by removing, in place, every view
 * the check rejects, and returns the same list.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.quatato.InteractionIdHelper;
import com.quatato.OneInteractionElementsPath;

import java.util.List;

class TransparentInteractionsFilter {

    /**
     * Removes from the list, in place, the interactions that are hidden or have no visible children,
     * except activity interactions whose action bar has trackable elements.
     *
     * @param activity context of method call
     */
    static List<View> filterInteractions(Activity activity, List<View> sourceList) {
        for (int i = 0; i < sourceList.size(); i++) {
            // A true result keeps the view. The check returns true for a visible view with at
            // least one visible child, or for an activity interaction whose action bar has
            // trackable elements.
            if (!isInteractionInvisible(activity, sourceList.get(i))) {
                sourceList.remove(i);
                // Steps back after a removal so the element shifted into index i is checked too;
                // for example, removing A from [A, B] leaves B at index 0.
                i--;
            }
        }

        return sourceList;
    }

    private static boolean isInteractionInvisible(Activity activity, View interaction) {
        boolean isVisible = interaction.getVisibility() == View.VISIBLE;
        boolean childrenVisible = false;
        // A visible view that is not a ViewGroup never gets a visible child, so it is kept only
        // through the action bar check.
        if (isVisible && interaction instanceof ViewGroup) {
            ViewGroup interactionContainer = (ViewGroup) interaction;
            for (int i = 0; i < interactionContainer.getChildCount(); i++) {
                childrenVisible = childrenVisible || interactionContainer.getChildAt(i).getVisibility() == View.VISIBLE;
            }
        }
        if ((!isVisible || !childrenVisible) && activity != null) {
            String interactionPath = InteractionIdHelper.getDefinedInteractionPath(interaction);
            if (interactionPath != null && OneInteractionElementsPath.isActivityInteraction(interactionPath)) {
                // Here we check actionbar
                if (OneInteractionElementsPath.interactionContainsTrackableElements("", ActionBarFinder.findActionBar(activity, interaction))) {
                    return true;
                }
            }
        }
        return isVisible && childrenVisible;
    }
}
