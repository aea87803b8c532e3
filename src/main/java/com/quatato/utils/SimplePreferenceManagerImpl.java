/*
 * Typed string and boolean access to the preferences held by the parent manager, with defaults for
 * missing keys.
 */
package com.quatato.utils;

import android.content.Context;

import com.quatato.interfaces.SimplePreferenceManager;

public class SimplePreferenceManagerImpl extends PreferenceManagerImpl implements SimplePreferenceManager {

    SimplePreferenceManagerImpl(Context context) {
        super(context, null);
    }

    @Override
    public String getStringProperty(String propertyName) {
        // A missing key reads as an empty string, not null.
        return preferences.getString(propertyName, "");
    }

    @Override
    public boolean getBooleanProperty(String propertyName) {
        return preferences.getBoolean(propertyName, false);
    }

    @Override
    public void putStringProperty(String key, String value) {
        // The parent setters take the value first and the key second, so the arguments are swapped
        // here.
        setString(value, key);
    }

    @Override
    public void putBooleanProperty(String key, boolean value) {
        setBoolean(value, key);
    }
}
