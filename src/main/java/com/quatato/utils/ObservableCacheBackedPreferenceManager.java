package com.quatato.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.quatato.interfaces.OneTidUpdateListener;

import java.util.ArrayList;

/**
 * Observable Preference Manager.
 * This preference manager caches the tid and notifies the OneTidUpdateListeners
 * whenever setTid is called.
 */
public class ObservableCacheBackedPreferenceManager extends SimplePreferenceManagerImpl {

    /**
     * Cache of the tid. An empty value means "not loaded", so getTid() reads through to
     * preferences.
     */
    private String tid = "";
    /**
     * External listeners which want to be notified when the Tid changes.
     */
    private ArrayList<OneTidUpdateListener> tidUpdateListeners = new ArrayList<>();

    public ObservableCacheBackedPreferenceManager(Context context) {
        super(context);
    }

    /**
     * Sets the Tid, sets the tid in the Shared Preferences and notifies the listeners of the Tid update
     */
    @Override
    public void setTid(@NonNull String tid) {
        // A null tid is ignored: the cache, the preferences and the listeners are all left
        // unchanged.
        if (tid == null) {
            return;
        }

        // The cache and preferences are updated before listeners run, so a listener calling
        // getTid() sees the new value. Listeners are notified on every call, even when the tid is
        // unchanged.
        this.tid = tid;
        super.setTid(tid);

        for (int i = 0; i < tidUpdateListeners.size(); i++) {
            tidUpdateListeners.get(i).oneTidUpdate(tid);
        }
    }

    @NonNull
    @Override
    public String getTid() {
        // An empty cache is refilled from preferences on every read until a non-empty value is
        // stored.
        if (tid == null || tid.isEmpty()) {
            tid = super.getTid();
        }

        return tid;
    }

    /**
     * Delete the Property from the Shared Preferences and also from the cached value of Tid if the property
     * is the Tid.
     */
    @Override
    public void deleteProperty(@NonNull String propertyKey) {
        // Deleting this key also drops the cached tid, so the next getTid() rereads preferences.
        if ("tid-preference".equals(propertyKey)) {
            tid = "";
        }

        super.deleteProperty(propertyKey);
    }

    /**
     * Clears the preferences stored for the Tid and also clears the Tid cache.
     */
    @Override
    public void clearTidPreferences() {
        tid = "";
        super.clearTidPreferences();
    }

    public void addOneTidUpdateListener(OneTidUpdateListener oneTidUpdateListener) {
        tidUpdateListeners.add(oneTidUpdateListener);
    }

    public void removeOneTidUpdateListener(OneTidUpdateListener oneTidUpdateListener) {
        tidUpdateListeners.remove(oneTidUpdateListener);
    }

    @VisibleForTesting
    ArrayList<OneTidUpdateListener> getTidUpdateListeners() {
        return tidUpdateListeners;
    }
}
