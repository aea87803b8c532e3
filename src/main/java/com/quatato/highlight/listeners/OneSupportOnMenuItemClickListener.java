/*
 * Wraps the item click listener of an AppCompat action menu view. Each menu-item click is first
 * reported as the menu view's element and then passed to the listener that was there before. That
 * earlier listener is read by reflection from a private field, kept for delegation and restored by
 * removeListener. Installing again on a view that already has the wrapper only updates the
 * reported element.
 */
package com.quatato.highlight.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for AppCompat action menus.
 */
public class OneSupportOnMenuItemClickListener extends OneBaseListener implements ActionMenuView.OnMenuItemClickListener {

    /**
     * Null when the menu view had no listener before. Clicks are then still reported and
     * onMenuItemClick returns false.
     */
    private final ActionMenuView.OnMenuItemClickListener oldListener;

    private OneSupportOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener oldListener, ElementItem elementItem) {
        this.oldListener = oldListener;
        this.elementItem = elementItem;
    }

    static boolean setOneSupportOnMenuItemClickListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof ActionMenuView)) {
            return false;
        }
        ActionMenuView view = (ActionMenuView) elementItem.getElementView();
        // The private field is read reflectively because ActionMenuView has no getter for it. Any
        // value other than this wrapper is kept as the app's own listener.
        Object existing = OneOnClickListener.readField(view, ActionMenuView.class, "mOnMenuItemClickListener");
        if (existing instanceof OneSupportOnMenuItemClickListener) {
            ((OneSupportOnMenuItemClickListener) existing).setElementItem(elementItem);
            return false;
        }
        OneSupportOnMenuItemClickListener listener = new OneSupportOnMenuItemClickListener((ActionMenuView.OnMenuItemClickListener) existing, elementItem);
        view.setOnMenuItemClickListener(listener);
        updateViewMeta(view, listener);
        return true;
    }

    private void report(ElementItem element) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + element.getPath());
        onElementClick(element);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The menu view's element is reported, not the clicked MenuItem, so every item of one menu
        // reports the same path.
        report(elementItem);
        // The click counts as handled only when an earlier listener exists and returns true.
        return oldListener != null && oldListener.onMenuItemClick(item);
    }

    @Override
    void removeListener(android.view.View viewWithListener) throws ClassCastException {
        ((ActionMenuView) viewWithListener).setOnMenuItemClickListener(oldListener);
    }
}
