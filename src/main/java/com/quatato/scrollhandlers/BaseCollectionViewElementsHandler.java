/*
 * Turns one added or removed collection row into element-path updates and capture events. Both
 * paths share the path helper and a capture handler that each instance creates once for its
 * interaction path.
 */
package com.quatato.scrollhandlers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;

import com.quatato.OneActivityInteractionsImpl;
import com.quatato.OneInteractionElementsPath;
import com.quatato.OneInternalProvider;
import com.quatato.captures.OneCaptures;
import com.quatato.utils.ElementItem;

public class BaseCollectionViewElementsHandler {

    protected final OneInteractionElementsPath oneInteractionElementsPath;
    protected final String interactionPath;
    private final OneCaptures.CollectionViewScrollCapturesHandler elementsCapturesHandler;

    protected BaseCollectionViewElementsHandler(String interactionPath,
            OneInteractionElementsPath oneInteractionElementsPath) {
        this.oneInteractionElementsPath = oneInteractionElementsPath;
        this.interactionPath = interactionPath;
        // Uses the captures object of the current on-screen interactions. That object must be a
        // OneActivityInteractionsImpl, or this cast throws ClassCastException.
        elementsCapturesHandler = new OneCaptures.CollectionViewScrollCapturesHandler(interactionPath,
                ((OneActivityInteractionsImpl) OneInternalProvider.provideOnScreenInteractions()).getOneCaptures());
    }

    /**
     * Use this method to separate dependencies and test.
     */
    @VisibleForTesting
    static BaseCollectionViewElementsHandler getInstance(String interactionPath, OneInteractionElementsPath
                                                            oneInteractionElementsPath) {
        return new BaseCollectionViewElementsHandler(interactionPath, oneInteractionElementsPath);
    }

    protected void collectionItemAdded(@NonNull final ElementItem collectionElement,
                                       @NonNull View view, int position,
                                       @NonNull ArrayMap<String, ElementItem> screenElementsPaths,
                                       String childViewShortName, String childViewName) {
        // Parses the row view into a new element registered in the screen map under the collection
        // element. This step must come first, because the capture step and the tracking-point step
        // both take the parsed item.
        final ElementItem listItem = oneInteractionElementsPath.parseNewCollectionViewItem(collectionElement,
                interactionPath, view, position, screenElementsPaths, null, childViewShortName, childViewName);

        // track and process list elements capture
        elementsCapturesHandler.handleListElementAdded(listItem, screenElementsPaths);

        // handle capture points if it was any available for list item
        oneInteractionElementsPath.handleElementItemTrackingPointsOnAdd(listItem);
    }

    /**
     * Callers can pass a lookup result directly: a null item, such as a position with no tracked
     * child, does nothing.
     */
    void collectionItemRemoved(
            @NonNull ElementItem collectionElement,
            @Nullable ElementItem listItemRemoved,
            @NonNull ArrayMap<String, ElementItem> screenElementsPaths) {

        if(listItemRemoved == null) {
            return;
        }
        // track and process list elements capture
        elementsCapturesHandler.handleListItemRemoved(listItemRemoved, screenElementsPaths);


        // The capture handler is told about the removal before the item is taken out of the
        // element paths.
        oneInteractionElementsPath.removeCollectionViewItem(collectionElement, listItemRemoved, interactionPath,
                screenElementsPaths);
    }

}
