package com.evdedex.infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide holder of the application context and the main-thread handler. The facade calls
 * init with the host application's context before any other part of the SDK runs.
 */
public class Infra {

    public static final Infra instance = new Infra();

    private Context mApplicationContext;
    private Handler mApplicationHandler;

    private Infra() {
    }

    public void init(Context context) {
        mApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mApplicationHandler == null) {
            mApplicationHandler = new Handler(Looper.getMainLooper());
        }
    }

    public boolean isInitialized() {
        return mApplicationContext != null;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public Handler getApplicationHandler() {
        if (mApplicationHandler == null) {
            mApplicationHandler = new Handler(Looper.getMainLooper());
        }
        return mApplicationHandler;
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public void postOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getApplicationHandler().post(runnable);
        }
    }
}
