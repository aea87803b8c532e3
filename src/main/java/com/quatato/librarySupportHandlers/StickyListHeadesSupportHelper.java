package com.quatato.librarySupportHandlers;

import android.view.View;
import android.view.ViewGroup;

/**
 * Support for sticky-list-headers lists, whose items are wrapped in a WrapperView holding the
 * header and the item: the item view is the wrapper's last child.
 */
public final class StickyListHeadesSupportHelper {

    private static final String WRAPPER_VIEW_CLASS = "se.emilsjolander.stickylistheaders.WrapperView";

    private StickyListHeadesSupportHelper() {
    }

    public static boolean isViewWrapped(View view) {
        return view != null && WRAPPER_VIEW_CLASS.equals(view.getClass().getName());
    }

    public static View getItemViewFromWrapperView(View view) {
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ViewGroup wrapper = (ViewGroup) view;
            return wrapper.getChildAt(wrapper.getChildCount() - 1);
        }
        return view;
    }
}
