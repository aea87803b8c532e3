package com.quatato.interfaces;

/**
 * Told when the stored tid changes.
 */
public interface OneTidUpdateListener {
    void oneTidUpdate(String tid);
}
