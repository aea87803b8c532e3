// Stand-in for Play services' SettingsClient (see LocationServices): the settings suit the request
// when the device's LocationManager has a provider enabled.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        if (request.requests.isEmpty() || !locationManager.getProviders(true).isEmpty()) return Tasks.forResult(null);
        return Tasks.forException(new IllegalStateException("Location is turned off"));
    }
}
