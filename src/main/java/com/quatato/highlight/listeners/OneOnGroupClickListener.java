/*
 * Wraps an ExpandableListView's group-click listener, so that each group header click is logged
 * and reported before the app's listener is asked to handle it. The app's listener is read from
 * the list's private field by reflection. If the wrapper is already installed, the installer only
 * retargets it and returns false. It returns true only when it installs a new wrapper, which is
 * recorded with updateViewMeta. removeListener hands the list back its original listener.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for the groups of expandable lists.
 */
public class OneOnGroupClickListener extends OneBaseListener implements ExpandableListView.OnGroupClickListener {

    /**
     * The replaced listener, possibly null; its answer decides whether the click is consumed.
     */
    private final ExpandableListView.OnGroupClickListener oldListener;

    private OneOnGroupClickListener(ExpandableListView.OnGroupClickListener oldListener, ElementItem elementItem) {
        this.oldListener = oldListener;
        this.elementItem = elementItem;
    }

    static boolean setOneOnGroupClickListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof ExpandableListView)) {
            return false;
        }
        ExpandableListView view = (ExpandableListView) elementItem.getElementView();
        // Null when no listener is set or when the reflective read fails.
        Object existing = OneOnClickListener.readField(view, ExpandableListView.class, "mOnGroupClickListener");
        if (existing instanceof OneOnGroupClickListener) {
            ((OneOnGroupClickListener) existing).setElementItem(elementItem);
            return false;
        }
        OneOnGroupClickListener listener = new OneOnGroupClickListener((ExpandableListView.OnGroupClickListener) existing, elementItem);
        view.setOnGroupClickListener(listener);
        updateViewMeta(view, listener);
        return true;
    }

    private void report(ElementItem element) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + element.getPath());
        onElementClick(element);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Reports the element for the clicked group view, falling back to the list's element.
        report(OneOnClickListener.elementFor(elementItem, v));
        // With no app listener this returns false, so the list still expands or collapses the
        // group as it normally would.
        return oldListener != null && oldListener.onGroupClick(parent, v, groupPosition, id);
    }

    @Override
    void removeListener(android.view.View viewWithListener) throws ClassCastException {
        ((ExpandableListView) viewWithListener).setOnGroupClickListener(oldListener);
    }
}
