// Stand-in for Crashlytics (com.crashlytics.android, not served by the registry): only the members
// this app calls. No crash reports are sent: what it is given is written to android.util.Log,
// tagged with the user identifier it was last given.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    private static volatile String userIdentifier;

    public Crashlytics() {
    }

    public static void log(String msg) {
        Log.i(TAG, prefix() + msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, prefix() + "non-fatal exception", throwable);
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    private static String prefix() {
        String user = userIdentifier;
        return user == null ? "" : "[" + user + "] ";
    }
}
