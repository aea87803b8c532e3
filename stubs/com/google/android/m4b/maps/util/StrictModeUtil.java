// Stand-in for a Google Maps for Business helper (not served by the registry), used by the vendored
// com.google.android.m4b.maps.cache code: only the members that code calls.
package com.google.android.m4b.maps.util;

import android.os.StrictMode;

public final class StrictModeUtil {

    private StrictModeUtil() {
    }

    /**
     * Lets the current thread read and write the disk, and returns the policy it had so
     * restoreThreadPolicy can put it back.
     */
    public static StrictMode.ThreadPolicy permitDiskAccess() {
        // allowThreadDiskWrites permits disk reads as well.
        return StrictMode.allowThreadDiskWrites();
    }

    public static void restoreThreadPolicy(StrictMode.ThreadPolicy policy) {
        if (policy != null) {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
