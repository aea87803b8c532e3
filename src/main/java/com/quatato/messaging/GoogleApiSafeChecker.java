/*
 * Checks at runtime whether the Google Play Services and Firebase Messaging classes are present,
 * so callers can avoid touching them when they are absent. One shared instance caches each check
 * result in an int that is -1 until checked, then 0 for absent or 1 for present. Once a result is
 * cached, later calls reuse it. The Play Services check runs its class check first and calls
 * GoogleApiAvailability only when that class loaded.
 */
package com.quatato.messaging;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.quatato.utils.QuatatoLogger;

class GoogleApiSafeChecker {

    private static final GoogleApiSafeChecker instance = new GoogleApiSafeChecker();

    private int fcmAvailable = -1;
    private int playServicesCheckerAvailable = -1;

    static GoogleApiSafeChecker getInstance(){
        return instance;
    }

    boolean isGooglePlayServicesAvailable(@NonNull Context context) {
        if (!isPlayServicesCheckerAvailable()){
            return false;
        } else {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (status == ConnectionResult.SUCCESS) {
                return true;
            }
            // A status that needs an update still counts as available and only logs an error; any
            // other non-success status returns false.
            if (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED == status) {
                QuatatoLogger.errorLog("Google Play Services should be updated.");
                return true;
            } else {
                QuatatoLogger.errorLog("Google Play Services is unavailable. Connection result status: " + status);
                return false;
            }
        }
    }

    private boolean isPlayServicesCheckerAvailable(){
        if (playServicesCheckerAvailable == -1){
            try {
                Class.forName("com.google.android.gms.common.GoogleApiAvailability");
                playServicesCheckerAvailable = 1;
            } catch (ClassNotFoundException e) {
                playServicesCheckerAvailable = 0;
            }
        }
        return playServicesCheckerAvailable == 1;
    }

    boolean isFCMAvailable(){
        if (fcmAvailable == -1){
            try {
                Class.forName("com.google.firebase.messaging.FirebaseMessaging");
                fcmAvailable = 1;
            } catch (ClassNotFoundException | Error e) {
                fcmAvailable = 0;
            }
        }
        return fcmAvailable == 1;
    }
}
