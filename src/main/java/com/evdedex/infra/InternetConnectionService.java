/*
 * Reports whether the network is reachable and, once monitoring starts, turns default-network
 * changes into local broadcasts. Both parts read the application context from Infra, so Infra must
 * be initialized before startMonitoring runs; isNetworkAvailable returns false when it is not.
 */
package com.evdedex.infra;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.evdedex.infra.utils.LocalBroadcast;

/**
 * Network state: isNetworkAvailable, and (once startMonitoring ran) the local broadcasts
 * CONNECTION_CONNECTED / CONNECTION_DISCONNECTED when the default network comes and goes.
 */
public class InternetConnectionService {

    public static final String CONNECTION_CONNECTED = "CONNECTION_CONNECTED";
    public static final String CONNECTION_DISCONNECTED = "CONNECTION_DISCONNECTED";

    /**
     * Non-null once monitoring is registered; this is the guard that stops startMonitoring from
     * registering twice.
     */
    private static ConnectivityManager.NetworkCallback sCallback;

    private InternetConnectionService() {
    }

    /**
     * Synchronized so that two threads cannot both see a null callback and register twice.
     */
    public static synchronized void startMonitoring() {
        if (sCallback != null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) Infra.instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returning before sCallback is set lets a later call try again.
        if (cm == null) {
            return;
        }
        sCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                LocalBroadcast.sendBroadcast(CONNECTION_CONNECTED);
            }

            @Override
            public void onLost(Network network) {
                LocalBroadcast.sendBroadcast(CONNECTION_DISCONNECTED);
            }
        };
        cm.registerDefaultNetworkCallback(sCallback);
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        Context context = Infra.instance.getApplicationContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as unavailable.
        return info != null && info.isConnected();
    }
}
