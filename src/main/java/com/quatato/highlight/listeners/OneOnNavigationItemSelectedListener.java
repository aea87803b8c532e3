/*
 * Wraps a NavigationView's item-selected listener, so that each selection is logged and reported
 * as the navigation view's element before the app's listener runs. The app's listener is read by
 * reflection from the view's private field, which is named "listener". Calling the installer again
 * only retargets an existing wrapper and returns false. It returns true only when a new wrapper is
 * installed and recorded with updateViewMeta. removeListener restores the app's listener.
 */
package com.quatato.highlight.listeners;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for navigation views: the selected item is reported as the navigation view.
 */
public class OneOnNavigationItemSelectedListener extends OneBaseListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The app's listener at install time, possibly null; its result is passed back to the
     * navigation view.
     */
    private final NavigationView.OnNavigationItemSelectedListener oldListener;

    private OneOnNavigationItemSelectedListener(NavigationView.OnNavigationItemSelectedListener oldListener, ElementItem elementItem) {
        this.oldListener = oldListener;
        this.elementItem = elementItem;
    }

    static boolean setOneOnNavigationItemSelectedListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof NavigationView)) {
            return false;
        }
        NavigationView view = (NavigationView) elementItem.getElementView();
        // Null when no listener is set or when the reflective read fails; both cases install a
        // wrapper that chains to nothing.
        Object existing = OneOnClickListener.readField(view, NavigationView.class, "listener");
        if (existing instanceof OneOnNavigationItemSelectedListener) {
            ((OneOnNavigationItemSelectedListener) existing).setElementItem(elementItem);
            return false;
        }
        OneOnNavigationItemSelectedListener listener = new OneOnNavigationItemSelectedListener((NavigationView.OnNavigationItemSelectedListener) existing, elementItem);
        view.setNavigationItemSelectedListener(listener);
        updateViewMeta(view, listener);
        return true;
    }

    private void report(ElementItem element) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + element.getPath());
        onElementClick(element);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The navigation view's element is reported; the selected MenuItem is not mapped to its
        // own element.
        report(elementItem);
        // With no app listener this returns false, and the navigation view then does not mark the
        // item as selected.
        return oldListener != null && oldListener.onNavigationItemSelected(item);
    }

    @Override
    void removeListener(android.view.View viewWithListener) throws ClassCastException {
        ((NavigationView) viewWithListener).setNavigationItemSelectedListener(oldListener);
    }
}
