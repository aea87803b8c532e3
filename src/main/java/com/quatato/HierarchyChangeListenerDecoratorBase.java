/*
 * Base for listeners that wrap a ViewGroup's earlier hierarchy listener. Subclasses override the
 * callbacks and call super, which passes each event on to the wrapped listener. The wrapped
 * listener is null when the group had none.
 */
package com.quatato;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A hierarchy listener that forwards to the listener it replaced.
 */
abstract class HierarchyChangeListenerDecoratorBase implements ViewGroup.OnHierarchyChangeListener {

    @Nullable
    private final ViewGroup.OnHierarchyChangeListener decoratedListener;

    HierarchyChangeListenerDecoratorBase(@Nullable ViewGroup.OnHierarchyChangeListener decoratedListener) {
        this.decoratedListener = decoratedListener;
    }

    @Nullable
    ViewGroup.OnHierarchyChangeListener getDecoratedListener() {
        return decoratedListener;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // The null check covers groups that had no listener before they were wrapped.
        if (decoratedListener != null) {
            decoratedListener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (decoratedListener != null) {
            decoratedListener.onChildViewRemoved(parent, child);
        }
    }
}
