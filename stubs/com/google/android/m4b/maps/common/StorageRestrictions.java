// Stand-in for a Google Maps for Business helper (not served by the registry), used by the vendored
// com.google.android.m4b.maps.cache code: only the members that code calls.
package com.google.android.m4b.maps.common;

import android.content.Context;

public final class StorageRestrictions {

    private StorageRestrictions() {
    }

    /**
     * The stand-in knows of no policy restricting external storage, so external storage is never
     * restricted.
     */
    public static boolean isExternalStorageRestricted(Context context) {
        return false;
    }
}
