// Stand-in for a Google Maps for Business helper (not served by the registry), used by the vendored
// com.google.android.m4b.maps.cache code: only the members that code calls.
package com.google.android.m4b.maps.common;

import android.content.Context;
import android.content.pm.PackageManager;

/** Passes calls through to the context's PackageManager. */
public final class PackageManagerWrapper {

    private final Context context;

    private PackageManagerWrapper(Context context) {
        this.context = context;
    }

    public static PackageManagerWrapper of(Context context) {
        return new PackageManagerWrapper(context);
    }

    /** Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public int checkPermission(String permission, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        return packageManager.checkPermission(permission, packageName);
    }
}
