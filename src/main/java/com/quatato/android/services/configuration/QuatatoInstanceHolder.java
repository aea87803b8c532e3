package com.quatato.android.services.configuration;

import com.quatato.android.domain.configuration.Thinstance;

/**
 * Holds the server instance the SDK talks to.
 */
public interface QuatatoInstanceHolder {
    Thinstance getThinstance();

    void setThinstance(Thinstance thinstance);
}
