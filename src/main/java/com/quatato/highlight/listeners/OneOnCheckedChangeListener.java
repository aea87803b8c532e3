/*
 * Wraps a RadioGroup's checked-change listener, so that each change is logged and reported through
 * onElementClick before the app's own listener runs. The app's listener is read by reflection from
 * the group's private field and kept for chaining. If the installer finds its own wrapper already
 * on the group, it only points that wrapper at the new element and returns false. It returns true
 * only when it installs a fresh wrapper, which is then recorded with updateViewMeta.
 * removeListener puts the app's listener back.
 */
package com.quatato.highlight.listeners;

import android.widget.RadioGroup;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for radio groups: the checked button is reported.
 */
public class OneOnCheckedChangeListener extends OneBaseListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The app's listener at install time, possibly null; it is called after reporting and restored
     * by removeListener.
     */
    private final RadioGroup.OnCheckedChangeListener oldListener;

    private OneOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener oldListener, ElementItem elementItem) {
        this.oldListener = oldListener;
        this.elementItem = elementItem;
    }

    static boolean setOneOnCheckedChangeListener(ElementItem elementItem) {
        if (elementItem == null || !(elementItem.getElementView() instanceof RadioGroup)) {
            return false;
        }
        RadioGroup view = (RadioGroup) elementItem.getElementView();
        // This is null both when the group has no listener and when the reflective read fails; in
        // either case the wrapper chains to nothing.
        Object existing = OneOnClickListener.readField(view, RadioGroup.class, "mOnCheckedChangeListener");
        if (existing instanceof OneOnCheckedChangeListener) {
            ((OneOnCheckedChangeListener) existing).setElementItem(elementItem);
            return false;
        }
        OneOnCheckedChangeListener listener = new OneOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) existing, elementItem);
        view.setOnCheckedChangeListener(listener);
        updateViewMeta(view, listener);
        return true;
    }

    private void report(ElementItem element) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + element.getPath());
        onElementClick(element);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The reported element is the one found for the checked button; elementFor falls back to
        // the group's own element when no child element matches.
        report(OneOnClickListener.elementFor(elementItem, group.findViewById(checkedId)));
        if (oldListener != null) {
            oldListener.onCheckedChanged(group, checkedId);
        }
    }

    @Override
    void removeListener(android.view.View viewWithListener) throws ClassCastException {
        ((RadioGroup) viewWithListener).setOnCheckedChangeListener(oldListener);
    }
}
