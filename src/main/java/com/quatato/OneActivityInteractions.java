package com.quatato;

import android.view.View;

import java.util.List;
import java.util.Set;

/**
 * The interactions on screen in one activity, with the responses cached for them.
 */
public interface OneActivityInteractions extends InteractionsRuntimeWebCache {

    void addInteractionOnScreen(String interaction, View container);

    void removeInteraction(String interactionName, View container);

    void removeAllInteractions();

    Set<String> getInteractions();

    List<View> getInteractionViews();
}
