/*
 * Wraps an ExpandableListView's child-click listener, so that each child click is logged and
 * reported before the app's listener is asked to handle it. The app's listener comes from the
 * list's private field by reflection. Calling the installer again on a list that already has the
 * wrapper only retargets it to the new element and returns false. It returns true only when it
 * installs a new wrapper, which is recorded with updateViewMeta. removeListener restores the app's
 * listener.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.ExpandableListView;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for the children of expandable lists.
 */
public class OneOnChildClickListener extends OneBaseListener implements ExpandableListView.OnChildClickListener {

    /**
     * The replaced listener, possibly null; it is consulted for the return value and restored on
     * removal.
     */
    private final ExpandableListView.OnChildClickListener oldListener;

    private OneOnChildClickListener(ExpandableListView.OnChildClickListener oldListener, ElementItem elementItem) {
        this.oldListener = oldListener;
        this.elementItem = elementItem;
    }

    static boolean setOneOnChildClickListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof ExpandableListView)) {
            return false;
        }
        ExpandableListView view = (ExpandableListView) elementItem.getElementView();
        // A failed reflective read looks the same as "no listener", so the wrapper is then
        // installed with nothing to chain.
        Object existing = OneOnClickListener.readField(view, ExpandableListView.class, "mOnChildClickListener");
        if (existing instanceof OneOnChildClickListener) {
            ((OneOnChildClickListener) existing).setElementItem(elementItem);
            return false;
        }
        OneOnChildClickListener listener = new OneOnChildClickListener((ExpandableListView.OnChildClickListener) existing, elementItem);
        view.setOnChildClickListener(listener);
        updateViewMeta(view, listener);
        return true;
    }

    private void report(ElementItem element) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + element.getPath());
        onElementClick(element);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Reports the element matching the clicked child view, or the list's element if none
        // matches.
        report(OneOnClickListener.elementFor(elementItem, v));
        // The click counts as handled only if an app listener exists and returns true. With no app
        // listener this returns false, so the list keeps its default child-click handling.
        return oldListener != null && oldListener.onChildClick(parent, v, groupPosition, childPosition, id);
    }

    @Override
    void removeListener(android.view.View viewWithListener) throws ClassCastException {
        ((ExpandableListView) viewWithListener).setOnChildClickListener(oldListener);
    }
}
