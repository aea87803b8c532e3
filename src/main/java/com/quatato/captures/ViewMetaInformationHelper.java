/*
 * Keeps the listener the SDK injected in a view tag under one key set at start-up, so whether a
 * view is tracked can be read from the view itself.
 */
package com.quatato.captures;

import android.view.View;

import com.quatato.highlight.listeners.OneBaseListener;

/**
 * Marks views whose listener the SDK replaced, keeping the injected listener in a view tag.
 */
public final class ViewMetaInformationHelper {

    /**
     * The tag key; while it is 0, setTrackingEnabled does nothing and the getters report no
     * tracking and no listener.
     */
    private static int metaTagKey;

    private ViewMetaInformationHelper() {
    }

    public static void setMetaTagKey(int key) {
        metaTagKey = key;
    }

    public static void setTrackingEnabled(View view, boolean enabled, OneBaseListener listener) {
        if (metaTagKey != 0) {
            // Disabling writes null, which clears the tag.
            view.setTag(metaTagKey, enabled ? listener : null);
        }
    }

    public static boolean isTrackingEnabled(View view) {
        return metaTagKey != 0 && view.getTag(metaTagKey) instanceof OneBaseListener;
    }

    public static OneBaseListener getInjectedListener(View view) {
        Object tag = metaTagKey != 0 ? view.getTag(metaTagKey) : null;
        return tag instanceof OneBaseListener ? (OneBaseListener) tag : null;
    }
}
