/*
 * Replaces the window's callback with a wrapper that passes every callback method straight to the
 * replaced one. The only exception is onMenuItemSelected, which first logs and reports the menu
 * element. The wrapper keeps the window and the old callback so that removeListener can restore
 * it. updateViewMeta records the wrapper against the element's view even though it lives on the
 * window. If a wrapper is already installed, it is only retargeted.
 */
package com.quatato.highlight.listeners;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for the framework action bar's menu: wraps the window's callback and reports menu
 * item selections as the menu element.
 */
public class OneOnMenuItemClickCallback extends OneBaseListener implements Window.Callback {

    /**
     * Never null, since installation is refused when the window has no callback; the forwarding
     * methods rely on this and call it without checks.
     */
    private final Window.Callback oldCallback;
    /**
     * Kept because removal goes through the window, not through a view.
     */
    private final Window window;

    private OneOnMenuItemClickCallback(Window.Callback oldCallback, Window window, ElementItem elementItem) {
        this.oldCallback = oldCallback;
        this.window = window;
        this.elementItem = elementItem;
    }

    static boolean setOneOnMenuItemClickCallback(ElementItem elementItem, Window window) {
        // A null callback is rejected because every forwarding method below calls oldCallback
        // without a null check.
        if (elementItem == null || window == null || window.getCallback() == null) {
            return false;
        }
        Window.Callback existing = window.getCallback();
        if (existing instanceof OneOnMenuItemClickCallback) {
            ((OneOnMenuItemClickCallback) existing).setElementItem(elementItem);
            return false;
        }
        OneOnMenuItemClickCallback callback = new OneOnMenuItemClickCallback(existing, window, elementItem);
        window.setCallback(callback);
        // The record is kept under the element's view, so removal is driven from that view even
        // though the view argument of removeListener goes unused.
        updateViewMeta(elementItem.getElementView(), callback);
        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Intercept click: " + elementItem.getPath());
        // Every menu item selection is reported as the same element; the chosen item is not used.
        onElementClick(elementItem);
        // The old callback's answer decides whether the selection is consumed, so the app's menu
        // handling is unchanged.
        return oldCallback.onMenuItemSelected(featureId, item);
    }

    @Override
    void removeListener(View viewWithListener) throws ClassCastException {
        // Restores only if this wrapper is still the window's callback; if a later callback has
        // replaced it, overwriting that one would drop it.
        if (window.getCallback() == this) {
            window.setCallback(oldCallback);
        }
    }

    /**
     * Each of these methods passes the call and its result through unchanged, so the window
     * behaves as it did before the wrapper was installed.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) { return oldCallback.dispatchKeyEvent(event); }
    @Override public boolean dispatchKeyShortcutEvent(KeyEvent event) { return oldCallback.dispatchKeyShortcutEvent(event); }
    @Override public boolean dispatchTouchEvent(MotionEvent event) { return oldCallback.dispatchTouchEvent(event); }
    @Override public boolean dispatchTrackballEvent(MotionEvent event) { return oldCallback.dispatchTrackballEvent(event); }
    @Override public boolean dispatchGenericMotionEvent(MotionEvent event) { return oldCallback.dispatchGenericMotionEvent(event); }
    @Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) { return oldCallback.dispatchPopulateAccessibilityEvent(event); }
    @Override public View onCreatePanelView(int featureId) { return oldCallback.onCreatePanelView(featureId); }
    @Override public boolean onCreatePanelMenu(int featureId, Menu menu) { return oldCallback.onCreatePanelMenu(featureId, menu); }
    @Override public boolean onPreparePanel(int featureId, View view, Menu menu) { return oldCallback.onPreparePanel(featureId, view, menu); }
    @Override public boolean onMenuOpened(int featureId, Menu menu) { return oldCallback.onMenuOpened(featureId, menu); }
    @Override public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) { oldCallback.onWindowAttributesChanged(attrs); }
    @Override public void onContentChanged() { oldCallback.onContentChanged(); }
    @Override public void onWindowFocusChanged(boolean hasFocus) { oldCallback.onWindowFocusChanged(hasFocus); }
    @Override public void onAttachedToWindow() { oldCallback.onAttachedToWindow(); }
    @Override public void onDetachedFromWindow() { oldCallback.onDetachedFromWindow(); }
    @Override public void onPanelClosed(int featureId, Menu menu) { oldCallback.onPanelClosed(featureId, menu); }
    @Override public boolean onSearchRequested() { return oldCallback.onSearchRequested(); }
    @Override public boolean onSearchRequested(SearchEvent searchEvent) { return oldCallback.onSearchRequested(searchEvent); }
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) { return oldCallback.onWindowStartingActionMode(callback); }
    @Override public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) { return oldCallback.onWindowStartingActionMode(callback, type); }
    @Override public void onActionModeStarted(ActionMode mode) { oldCallback.onActionModeStarted(mode); }
    @Override public void onActionModeFinished(ActionMode mode) { oldCallback.onActionModeFinished(mode); }
}
