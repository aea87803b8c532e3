/*
 * Reports tab selections in a TabLayout. Because a TabLayout holds a list of selection listeners,
 * the wrapper is added alongside the app's listeners rather than chaining to one. There is no
 * field to inspect, so an existing wrapper is found through the listener recorded by
 * ViewMetaInformationHelper, and if one is found it is only retargeted. The installer returns true
 * only when a new listener is added and recorded. removeListener removes just this listener.
 */
package com.quatato.highlight.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for tab layouts: the selected tab is reported. Tab layouts keep a list of
 * listeners, so this one is added beside the app's.
 */
public class OneOnTabSelectedListener extends OneBaseListener implements TabLayout.OnTabSelectedListener {

    private OneOnTabSelectedListener(ElementItem elementItem) {
        this.elementItem = elementItem;
    }

    static boolean setOneOnTabSelectedListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof TabLayout)) {
            return false;
        }
        TabLayout tabLayout = (TabLayout) elementItem.getElementView();
        // This finds a prior wrapper only if it was recorded through updateViewMeta; without that
        // record, a second listener would be added.
        OneBaseListener existing = com.quatato.captures.ViewMetaInformationHelper.getInjectedListener(tabLayout);
        if (existing instanceof OneOnTabSelectedListener) {
            existing.setElementItem(elementItem);
            return false;
        }
        OneOnTabSelectedListener listener = new OneOnTabSelectedListener(elementItem);
        tabLayout.addOnTabSelectedListener(listener);
        updateViewMeta(tabLayout, listener);
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + elementItem.getPath());
        // Reports the element matching the selected tab's view, or the layout's element if none
        // matches; the log line always names the layout's element.
        onElementClick(OneOnClickListener.elementFor(elementItem, tab.view));
    }

    /**
     * Unselection is ignored, and so is reselection below, so tapping the current tab again
     * reports nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    void removeListener(View viewWithListener) throws ClassCastException {
        ((TabLayout) viewWithListener).removeOnTabSelectedListener(this);
    }
}
