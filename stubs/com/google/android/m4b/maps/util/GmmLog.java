// Stand-in for a Google Maps for Business helper (not served by the registry), used by the vendored
// com.google.android.m4b.maps.cache code: only the members that code calls.
package com.google.android.m4b.maps.util;

import android.util.Log;

public final class GmmLog {

    private GmmLog() {
    }

    /** Same as android.util.Log.isLoggable; level is a Log priority (3 = DEBUG, 4 = INFO). */
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
