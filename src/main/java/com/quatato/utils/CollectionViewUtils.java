/*
 * Finds the adapter position of a child view inside a RecyclerView or an AbsListView, and tests
 * which of the two a view is.
 */
package com.quatato.utils;

import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CollectionViewUtils {

    /**
     * Returned when either view is null or the container is neither supported type.
     */
    private static final int NO_POSITION = -1;

    private CollectionViewUtils() {
    }


    public static int getChildAdapterPosition(@NonNull View viewGroup, @NonNull View currentView) {

        // @NonNull is not enforced at run time, so nulls are still checked here.
        if (viewGroup == null || currentView == null) {
            return NO_POSITION;
        } else if (viewGroup instanceof RecyclerView) {
            return ((RecyclerView) viewGroup).getChildAdapterPosition(currentView);
        } else if (viewGroup instanceof AbsListView) {
            // AbsListView looks the position up from the view itself, not from its adapter.
            return ((AbsListView) viewGroup).getPositionForView(currentView);
        }

        return NO_POSITION;
    }

    public static boolean isRecycler(@NonNull View currentView) {
        return currentView instanceof RecyclerView;
    }

    public static boolean isAbsListView(@NonNull View currentView) {
        return currentView instanceof AbsListView;
    }
}
