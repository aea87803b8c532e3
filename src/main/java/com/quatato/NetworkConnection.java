package com.quatato;

/**
 * Tells whether the device is online.
 */
public interface NetworkConnection {
    boolean hasInternet();

    boolean hasWifi();
}
