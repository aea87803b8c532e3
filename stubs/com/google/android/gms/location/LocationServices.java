// Stand-in for Play services' location API (its fused client works through the Play services app on
// a device, which can't be had here): only the members this app calls. The fused client reads the
// device's LocationManager, which the host supplies. Tasks are real play-services Tasks.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
