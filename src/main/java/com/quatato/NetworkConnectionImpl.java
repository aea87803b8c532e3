/*
 * Answers connectivity questions for the given context. The internet check is delegated to the
 * network state receiver, while the Wi-Fi check reads the ConnectivityManager's active network.
 */
package com.quatato;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * {@link NetworkConnection} read from the ConnectivityManager.
 */
class NetworkConnectionImpl implements NetworkConnection {

    private final Context context;

    NetworkConnectionImpl(Context context) {
        this.context = context;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no active network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    @Override
    public boolean hasInternet() {
        return NetworkStateReceiver.checkInternetConnection(context);
    }

    @Override
    public boolean hasWifi() {
        NetworkInfo info = activeNetwork();
        // True only when the active network is both connected and Wi-Fi; a network that is still
        // connecting, or a mobile network, gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
