package com.quatato.highlight.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.quatato.utils.ElementItem;

/**
 * OneListener for the tab bar of action bars (a scrolling tab container): its tab views get the
 * plain click listener.
 */
public class OneScrollingTabContainerClickListener {

    private OneScrollingTabContainerClickListener() {
    }

    static boolean setOneOnClickListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof ViewGroup)) {
            return false;
        }
        boolean installed = false;
        for (ElementItem child : elementItem.getChildren()) {
            View view = child.getElementView();
            if (view instanceof ViewGroup) {
                for (ElementItem tab : child.getChildren()) {
                    installed |= OneOnClickListener.setOneClickListener(tab);
                }
            } else {
                installed |= OneOnClickListener.setOneClickListener(child);
            }
        }
        return installed;
    }
}
