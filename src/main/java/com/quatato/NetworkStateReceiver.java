/*
 * Listens for connectivity broadcasts and, when a network is connected or connecting, tells the
 * runtime network controller that the internet is back. This happens only after NetworkController
 * has been initialised. When the broadcast reports no connectivity, it only writes a log line.
 */
package com.quatato;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quatato.utils.QuatatoLogger;

public class NetworkStateReceiver extends BroadcastReceiver {

    private final static String TAG = "NetworkStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "NetworkStateReceiver:onReceive()") ;
        if(checkInternetConnection(context)) {
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "NetworkStateReceiver:Network connected");
            NetworkController networkController = NetworkController.getInstance();
            // Skips the call before init, so that a broadcast arriving early does not make the
            // getter build a controller from empty settings.
            if(networkController.isInit()) {
                networkController.getRuntimeNetworkController().onInternetBecomeAvailable();
            }
        }else if(intent.getBooleanExtra(
                ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)){
            QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "NetworkStateReceiver:No network connectivity");
        }
    }

    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // A null result means there is no active network; a network that is still connecting
        // already counts as available.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
