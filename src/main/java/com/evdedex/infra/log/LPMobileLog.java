package com.evdedex.infra.log;

import android.util.Log;

/**
 * The SDK's logger: every call goes to android.util.Log under the given tag. The three-argument
 * forms put a sub-tag (such as "LOGIN_FLOW") in front of the message.
 */
public class LPMobileLog {

    private LPMobileLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String subTag, String message) {
        Log.d(tag, subTag + ": " + message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, Throwable throwable) {
        Log.w(tag, throwable);
    }

    public static void w(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, throwable == null ? "null" : String.valueOf(throwable.getMessage()), throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
