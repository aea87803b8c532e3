/*
 * Wraps an AdapterView's existing item click listener so that a tap on a tracked row is reported
 * before the original listener runs. setOneOnItemClickListener installs the wrapper, or only swaps
 * in the new element item when a wrapper is already present. removeListener puts the wrapped
 * listener back on the view.
 */
package com.quatato.highlight.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.quatato.librarySupportHandlers.StickyListHeadesSupportHelper;
import com.quatato.utils.ElementItem;
import com.quatato.utils.QuatatoLogger;

/**
 * OneListener for ListViews
 */

public class OneOnItemClickListener extends OneBaseListener implements
        AdapterView.OnItemClickListener {

    private final AdapterView.OnItemClickListener oldClickListener;

    /**
     * Returns true only when a new wrapper was installed. Returns false for a null item or view,
     * or when a wrapper is already present. A view that is not an AdapterView makes the cast throw
     * ClassCastException.
     */
    public static boolean setOneOnItemClickListener(ElementItem elementItem) {
        if(elementItem != null && elementItem.getElementView() != null) {
            AdapterView.OnItemClickListener onItemClickListener = ((AdapterView) elementItem.getElementView()).getOnItemClickListener();
            if(onItemClickListener != null && onItemClickListener instanceof OneOnItemClickListener){
                ((OneOnItemClickListener) onItemClickListener).setElementItem(elementItem);
                return false;
            }

            OneOnItemClickListener listener = new OneOnItemClickListener(onItemClickListener, elementItem);
            ((AdapterView) elementItem.getElementView()).setOnItemClickListener(
                new OneOnItemClickListener(onItemClickListener, elementItem));

            updateViewMeta(elementItem.getElementView(), listener);

            return true;
        }

        return false;
    }

    private OneOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener, ElementItem elementItem){
        this.oldClickListener = onItemClickListener;
        this.elementItem = elementItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View currentView;
        // The tapped row is found by comparing its view with each child's view, unwrapping
        // sticky-header wrapper views first. Only the first match is reported.
        for (int i = 0; i < elementItem.getChildren().size(); i++) {
            currentView = StickyListHeadesSupportHelper.isViewWrapped(elementItem.getChildByPosition(i).getElementView()) ?
                    StickyListHeadesSupportHelper.getItemViewFromWrapperView(elementItem.getChildByPosition(i).getElementView()) :
                    elementItem.getChildByPosition(i).getElementView();
            if (currentView != null && currentView.equals(view)) {
                QuatatoLogger
                        .log(QuatatoLogger.FRAMEWORK_LEVEL,
                                "Click on item " + position + ". " + elementItem.getPath());
                onElementClick(elementItem.getChildren().get(i));
                break;
            }
        }
        // The original listener runs after every tap, even when no tracked child matched.
        if (oldClickListener != null) {
            oldClickListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    void removeListener(View viewWithListener) throws ClassCastException {
        ((AdapterView) viewWithListener).setOnItemClickListener(oldClickListener);
    }
}
