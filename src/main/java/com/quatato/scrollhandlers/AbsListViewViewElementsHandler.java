/*
 * Resolves list scroll events into calls on the base element handler. A removed position is first
 * looked up as a tracked child element, and an added row is passed on with names built from the
 * fixed "LI" view name and the list's own short name.
 */
package com.quatato.scrollhandlers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.quatato.OneInteractionElementsPath;
import com.quatato.utils.ElementItem;
import com.quatato.utils.ElementPathHelper;

public class AbsListViewViewElementsHandler extends BaseCollectionViewElementsHandler {

    AbsListViewViewElementsHandler(String interactionPath, OneInteractionElementsPath oneInteractionElementsPath) {
        super(interactionPath, oneInteractionElementsPath);
    }

    /**
     * Looks up the child tracked at this position under the list element. The result may be null,
     * and the base method ignores a null item.
     */
    void collectionItemRemoved(@NonNull ElementItem collectionElement, int position,
                               @NonNull ArrayMap<String, ElementItem> screenElementsPaths) {

        ElementItem listItem = oneInteractionElementsPath.findCollectionViewChildElement(collectionElement,
                position, screenElementsPaths);

        super.collectionItemRemoved(collectionElement, listItem, screenElementsPaths);
    }

    @Override
    protected void collectionItemAdded(@NonNull final ElementItem collectionElement, @NonNull View view, int position,
                                       @NonNull ArrayMap<String, ElementItem> screenElementsPaths,
                                       String collectionViewShortName, String collectionViewName) {

        // The child short name passed on comes from "LI", and the child full name is derived from
        // the collection's short name.
        super.collectionItemAdded(collectionElement, view, position, screenElementsPaths,
                ElementPathHelper.getViewName("LI"), ElementPathHelper.getViewNameFromShortName(collectionViewShortName));
    }
}
