package com.quatato.utils;

import androidx.annotation.NonNull;

/**
 * Utils for interactions
 */

public final class InteractionPathUtils {

    private InteractionPathUtils() {
    }

    /**
     * Returns true if the url is an interaction path.
     * A path is considered an {@code interactionPath} if it is not of the form scheme://host/path
     * or if the path starts with interactionsPathScheme.
     * In any other case the path is not considered to be an {@code interactionPath}
     * @param path Path to be checked if it is an interaction path or not
     * @param interactionsPathScheme The scheme for the interactions
     * @return true if this is a path that is an interaction based on its constraints
     */
    public static boolean isPathAnInteractionPath(@NonNull String path, @NonNull String interactionsPathScheme) {
        return (!path.matches(".+://\\S+/\\S+") || path.startsWith(interactionsPathScheme));
    }
}
