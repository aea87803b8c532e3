/*
 * Key-based reads and writes of single string and boolean properties, with one getter and one
 * setter for each type.
 */
package com.quatato.interfaces;

/**
 * Plain string and boolean preferences.
 */
public interface SimplePreferenceManager {
    String getStringProperty(String propertyName);

    boolean getBooleanProperty(String propertyName);

    void putStringProperty(String key, String value);

    void putBooleanProperty(String key, boolean value);
}
