/*
 * Wraps an AdapterView's item-selected listener, so that each selection is logged and reported
 * before the app's listener runs. Unlike most of the wrappers here, it reads the current listener
 * through the public getter. If a wrapper is already present, the installer only retargets it and
 * returns false. It returns true only after installing a new wrapper and recording it with
 * updateViewMeta. removeListener restores the app's listener.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for spinners: the selected item is reported.
 */
public class OneOnItemSelectedListener extends OneBaseListener implements AdapterView.OnItemSelectedListener {

    /**
     * The app's listener at install time, possibly null; it receives both callbacks after
     * reporting.
     */
    private final AdapterView.OnItemSelectedListener oldListener;

    private OneOnItemSelectedListener(AdapterView.OnItemSelectedListener oldListener, ElementItem elementItem) {
        this.oldListener = oldListener;
        this.elementItem = elementItem;
    }

    static boolean setOneOnItemSelectedListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof AdapterView)) {
            return false;
        }
        AdapterView view = (AdapterView) elementItem.getElementView();
        // The public getter is used here, so unlike the reflective reads, a null result means only
        // that no listener is set.
        Object existing = view.getOnItemSelectedListener();
        if (existing instanceof OneOnItemSelectedListener) {
            ((OneOnItemSelectedListener) existing).setElementItem(elementItem);
            return false;
        }
        OneOnItemSelectedListener listener = new OneOnItemSelectedListener((AdapterView.OnItemSelectedListener) existing, elementItem);
        view.setOnItemSelectedListener(listener);
        updateViewMeta(view, listener);
        return true;
    }

    private void report(ElementItem element) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + element.getPath());
        onElementClick(element);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reports the element for the selected item's view, or the AdapterView's own element if
        // none matches.
        report(OneOnClickListener.elementFor(elementItem, view));
        if (oldListener != null) {
            oldListener.onItemSelected(parent, view, position, id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        if (oldListener != null) {
            oldListener.onNothingSelected(parent);
        }
    }

    @Override
    void removeListener(android.view.View viewWithListener) throws ClassCastException {
        ((AdapterView) viewWithListener).setOnItemSelectedListener(oldListener);
    }
}
