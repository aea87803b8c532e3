/*
 * Wraps a TabHost's tab-change listener, so that each tab change is logged and reported as the tab
 * host's element before the app's listener runs. The app's listener is read by reflection from the
 * host's private field. If the wrapper is already installed, it is only pointed at the new element
 * and the installer returns false. It returns true only when a new wrapper is set and recorded
 * with updateViewMeta. removeListener restores the original listener.
 */
package com.quatato.highlight.listeners;

import android.widget.TabHost;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for tab hosts.
 */
public class OneOnTabChangeListener extends OneBaseListener implements TabHost.OnTabChangeListener {

    /**
     * The replaced listener, possibly null; it is called after reporting.
     */
    private final TabHost.OnTabChangeListener oldListener;

    private OneOnTabChangeListener(TabHost.OnTabChangeListener oldListener, ElementItem elementItem) {
        this.oldListener = oldListener;
        this.elementItem = elementItem;
    }

    static boolean setOneOnTabChangeListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof TabHost)) {
            return false;
        }
        TabHost view = (TabHost) elementItem.getElementView();
        // Null when no listener is set or when the reflective read fails.
        Object existing = OneOnClickListener.readField(view, TabHost.class, "mOnTabChangeListener");
        if (existing instanceof OneOnTabChangeListener) {
            ((OneOnTabChangeListener) existing).setElementItem(elementItem);
            return false;
        }
        OneOnTabChangeListener listener = new OneOnTabChangeListener((TabHost.OnTabChangeListener) existing, elementItem);
        view.setOnTabChangedListener(listener);
        updateViewMeta(view, listener);
        return true;
    }

    private void report(ElementItem element) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + element.getPath());
        onElementClick(element);
    }

    @Override
    public void onTabChanged(String tabId) {
        // The host's element is reported for any tab; tabId is passed on but not used to find a
        // child element.
        report(elementItem);
        if (oldListener != null) {
            oldListener.onTabChanged(tabId);
        }
    }

    @Override
    void removeListener(android.view.View viewWithListener) throws ClassCastException {
        ((TabHost) viewWithListener).setOnTabChangedListener(oldListener);
    }
}
