/*
 * Replaces a view's click listener with a wrapper that logs and reports the click, then calls the
 * listener it replaced. View has no getter for its click listener, so getExistingListener reads it
 * by reflection from the view's ListenerInfo. The other listener classes here reuse the shared
 * helpers readField and elementFor. setOneClickListener returns true only when it installs a new
 * wrapper. When a wrapper is already present, it retargets that wrapper to the new element instead
 * of stacking a second one.
 */
package com.quatato.highlight.listeners;

import android.view.View;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

import java.lang.reflect.Field;

/**
 * OneListener for plain views: reports the click, then calls the listener it replaced.
 */
public class OneOnClickListener extends OneBaseListener implements View.OnClickListener {

    /**
     * The app's listener at install time, possibly null; it is chained in onClick and restored by
     * removeListener.
     */
    private final View.OnClickListener oldClickListener;

    private OneOnClickListener(View.OnClickListener oldClickListener, ElementItem elementItem) {
        this.oldClickListener = oldClickListener;
        this.elementItem = elementItem;
    }

    /**
     * Reads the view's current click listener from its ListenerInfo; null when there is none.
     */
    static View.OnClickListener getExistingListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            // ListenerInfo stays null until the view gets its first listener, so null here means
            // there is no click listener.
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            return (View.OnClickListener) listenerField.get(info);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads a private field declared by the class (or a superclass of the target up to it); null
     * on any failure.
     */
    static Object readField(Object target, Class<?> declaringClass, String name) {
        try {
            // getDeclaredField only searches declaringClass itself, so the field must be declared
            // exactly there and target must be an instance of that class.
            Field field = declaringClass.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The element of the view under the element, or the element itself.
     */
    static ElementItem elementFor(ElementItem element, View view) {
        ElementItem found = com.quatato.utils.ElementPathHelper.findElementByView(element, view);
        // Falls back to the outer element, so a click is always reported against some element.
        return found != null ? found : element;
    }

    public static boolean setOneClickListener(ElementItem elementItem) {
        if (elementItem == null || elementItem.getElementView() == null) {
            return false;
        }
        View view = elementItem.getElementView();
        View.OnClickListener existing = getExistingListener(view);
        // Reflection failed but the view does have a listener; wrapping now would chain to null
        // and drop the app's listener, so nothing is installed.
        if (existing == null && view.hasOnClickListeners()) {
            return false;
        }
        if (existing instanceof OneOnClickListener) {
            ((OneOnClickListener) existing).setElementItem(elementItem);
            return false;
        }
        // Read before setOnClickListener, which makes the view clickable as a side effect.
        boolean clickable = view.isClickable();
        OneOnClickListener listener = new OneOnClickListener(existing, elementItem);
        view.setOnClickListener(listener);
        // Puts clickability back where it was, unless the app already had a listener. Example: a
        // non-clickable view with no listener stays non-clickable, while one with an app listener
        // ends up clickable.
        view.setClickable(clickable || existing != null);
        updateViewMeta(view, listener);
        return true;
    }

    @Override
    public void onClick(View v) {
        // elementItem is the element given at install time or by the latest setElementItem.
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Click on " + elementItem.getPath());
        onElementClick(elementItem);
        if (oldClickListener != null) {
            oldClickListener.onClick(v);
        }
    }

    @Override
    void removeListener(View viewWithListener) throws ClassCastException {
        viewWithListener.setOnClickListener(oldClickListener);
    }
}
