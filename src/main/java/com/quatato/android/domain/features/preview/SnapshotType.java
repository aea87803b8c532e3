/*
 * Enumerates the three preview snapshot types, each carrying a short lowercase label.
 */
package com.quatato.android.domain.features.preview;

import androidx.annotation.NonNull;

/**
 * An enumeration describing the type of previews.
 */


public enum SnapshotType {
    IN_THE_WORKS("works"),
    LAUNCHPAD("launchpad"),
    LIVE("live");

    private final String type;

    SnapshotType(@NonNull final String name) {
        type = name;
    }

    @NonNull
    @Override
    public final String toString() {
        // Returns the label rather than the constant name, so IN_THE_WORKS prints as works.
        return type;
    }
}
