/*
 * Turns shifts in a collection view's first and last visible positions into removed and added
 * events, one per position. A subclass measures how far each edge moved and calls
 * handleViewScroll. The static calculators expand each shift into a run of positions, and the
 * processing helpers send each position to one shared AbsListViewViewElementsHandler, together
 * with the current collection element and screen path map. onScreenReparsed swaps in a new element
 * and map for later events, and subclasses read the enable flag through isEnabled.
 */
package com.quatato.scrollhandlers;

import android.view.ViewGroup;

import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import com.quatato.OneInteractionElementsPath;
import com.quatato.ToggleInjection;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;

public abstract class AbstractCollectionViewScrollHandler implements ToggleInjection {

    private final String TAG = "ListElementTracking";
    private ElementItem collectionViewElement;
    private ArrayMap<String, ElementItem> elementsPathArray;
    private AbsListViewViewElementsHandler absListViewViewElementsHandler;
    /**
     * Starts false, so tracking stays off until enable is called.
     */
    private boolean enabled;

    AbstractCollectionViewScrollHandler(String interactionPath,
            OneInteractionElementsPath oneInteractionElementsPath,
                                        ElementItem listElement,
                                        ArrayMap<String, ElementItem> screenElementsPaths) {
        collectionViewElement = listElement;
        elementsPathArray = screenElementsPaths;
        absListViewViewElementsHandler = new AbsListViewViewElementsHandler(interactionPath, oneInteractionElementsPath);
    }

    /**
     * Points later events at the element and path map from a fresh parse, while the same element
     * handler is kept.
     */
    void onScreenReparsed(ElementItem collectionViewElement, ArrayMap<String, ElementItem> elementsPathArray) {
        this.collectionViewElement = collectionViewElement;
        this.elementsPathArray = elementsPathArray;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    protected boolean isEnabled() {
        return enabled;
    }

    @VisibleForTesting
    static int[] calculateTopRemoved(int dif, int topVisibleElement) {
        int[] removed = new int[dif];
        for (int i = 0; i < dif; i++) {
            removed[i] = topVisibleElement - i - 1;
        }
        return removed;
    }

    @VisibleForTesting
    static int[] calculateTopAdded(int dif, int topVisibleElement) {
        dif = Math.abs(dif);
        int[] removed = new int[dif];
        for (int i = 0; i < dif; i++) {
            removed[i] = topVisibleElement + i;
        }
        return removed;
    }

    @VisibleForTesting
    static int[] calculateBottomAdded(int dif, int bottomVisibleElement) {
        int[] added = new int[dif];
        for (int i = 0; i < dif; i++) {
            added[i] = bottomVisibleElement - i;
        }
        return added;
    }

    @VisibleForTesting
    static int[] calculateBottomRemoved(int dif, int bottomVisibleElement) {
        dif = Math.abs(dif);
        int[] removed = new int[dif];
        for (int i = 0; i < dif; i++) {
            removed[i] = bottomVisibleElement + i + 1;
        }
        return removed;
    }

    /**
     * A null array means that edge had no removals. Otherwise each position is resolved and
     * removed on its own.
     */
    private void processingTopRemoved(int[] removedItems) {
        if(removedItems == null) {
            return;
        }

        for (int i = 0; i < removedItems.length; i++) {
            absListViewViewElementsHandler.collectionItemRemoved(collectionViewElement, removedItems[i],
                    elementsPathArray);
        }
    }

    private void processingBottomRemoved(int[] removedItems) {
        if(removedItems == null) {
            return;
        }

        for (int i = 0; i < removedItems.length; i++) {
            absListViewViewElementsHandler.collectionItemRemoved(collectionViewElement, removedItems[i],
                    elementsPathArray);
        }
    }

    /**
     * The view's children start at the first visible position, so the child index is the position
     * minus topVisibleElement plus additionalIndex: position 6 with first 5 gives child 1.
     */
    private void processingTopAdded(ViewGroup collectionView, int[] items, int topVisibleElement, int additionalIndex) {
        if(items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            absListViewViewElementsHandler.collectionItemAdded(collectionViewElement,
                    collectionView.getChildAt(items[i] - topVisibleElement + additionalIndex),
                    items[i], elementsPathArray,
                    collectionViewElement.getViewInformation().getShortName(),
                    ElementPathHelper.getViewNameFromShortName(collectionViewElement.getViewInformation().getShortName()));
        }
    }

    private void processingBottomAdded(ViewGroup collectionView, int[] items, int topVisibleElement, int additionalIndex) {
        if(items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            absListViewViewElementsHandler.collectionItemAdded(collectionViewElement,
                    collectionView.getChildAt(items[i] - topVisibleElement + additionalIndex),
                    items[i], elementsPathArray,
                    collectionViewElement.getViewInformation().getShortName(),
                    ElementPathHelper.getViewNameFromShortName(collectionViewElement.getViewInformation().getShortName()));
        }
    }

    /**
     * A positive shift at the first edge means rows left the top, and a negative one means rows
     * entered; at the last edge the signs are reversed. Scrolling from 3..8 to 5..10 removes [4,
     * 3] and adds [10, 9] as children 5 and 4.
     */
    void handleViewScroll(ViewGroup collectionView, int first, int last, int difWithPrevFirst, int difWithPrevLast) {
        // items removed from or added at top
        int[] removeTop = null;
        int[] addTop = null;

        if (difWithPrevFirst > 0) {
            removeTop = calculateTopRemoved(difWithPrevFirst, first);
        } else if (difWithPrevFirst < 0) {
            // Additions are capped at the number of visible rows, last - first + 1. A jump wider
            // than the window therefore only adds rows that exist as children, which keeps
            // getChildAt in range.
            addTop = calculateTopAdded(Math.min(-difWithPrevFirst, last - first + 1), first);
        }

        // items added at or removed from bottom
        int[] removeBottom = null;
        int[] addBottom = null;
        if (difWithPrevLast > 0) {
            addBottom = calculateBottomAdded(Math.min(difWithPrevLast, last - first + 1), last);
        } else if (difWithPrevLast < 0) {
            removeBottom = calculateBottomRemoved(difWithPrevLast, last);
        }

        // send events
        processingTopRemoved(removeTop);
        processingBottomRemoved(removeBottom);
        processingTopAdded(collectionView, addTop, first, 0);
        processingBottomAdded(collectionView, addBottom, first, 0);
    }
}
