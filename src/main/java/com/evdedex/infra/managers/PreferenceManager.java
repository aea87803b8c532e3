/*
 * Reads and writes typed values in one private SharedPreferences file, and gives each brand its
 * own namespace by putting the brand id in front of the key. getInstance returns one shared
 * instance and builds a new one when Infra's application context is no longer the one the instance
 * was made with.
 */
package com.evdedex.infra.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdedex.infra.Infra;

/**
 * The SDK's per-brand settings, in the SharedPreferences file "evdedex_prefs". A value of a brand
 * is stored under "brandId_key".
 */
public class PreferenceManager {

    private static final String PREFS_NAME = "evdedex_prefs";
    private static PreferenceManager sInstance;

    private final SharedPreferences mPreferences;
    private final Context mContext;

    private PreferenceManager(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceManager getInstance() {
        Context context = Infra.instance.getApplicationContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new PreferenceManager(context);
        }
        return sInstance;
    }

    /**
     * For example, key "token" for brand "42" is stored as "42_token", and a null brand id gives
     * "null_token".
     */
    private static String key(String key, String brandId) {
        return brandId + "_" + key;
    }

    public String getStringValue(String key, String brandId, String defaultValue) {
        return mPreferences.getString(key(key, brandId), defaultValue);
    }

    public void setStringValue(String key, String brandId, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a set already sees the new value. The other setters work the same way.
        mPreferences.edit().putString(key(key, brandId), value).apply();
    }

    public long getLongValue(String key, String brandId, long defaultValue) {
        return mPreferences.getLong(key(key, brandId), defaultValue);
    }

    public void setLongValue(String key, String brandId, long value) {
        mPreferences.edit().putLong(key(key, brandId), value).apply();
    }

    public boolean getBooleanValue(String key, String brandId, boolean defaultValue) {
        return mPreferences.getBoolean(key(key, brandId), defaultValue);
    }

    public void setBooleanValue(String key, String brandId, boolean value) {
        mPreferences.edit().putBoolean(key(key, brandId), value).apply();
    }

    public boolean contains(String key, String brandId) {
        return mPreferences.contains(key(key, brandId));
    }

    /**
     * Removing a key that isn't there changes nothing.
     */
    public void remove(String key, String brandId) {
        mPreferences.edit().remove(key(key, brandId)).apply();
    }

    /**
     * Clears every key in the file, for all brands together, not just one brand.
     */
    public void clearAll() {
        mPreferences.edit().clear().apply();
    }
}
