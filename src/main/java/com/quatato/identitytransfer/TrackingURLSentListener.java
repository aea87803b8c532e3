package com.quatato.identitytransfer;

/**
 * Told when the tracking url that hands the tid over has been opened.
 */
public interface TrackingURLSentListener {
    void trackingURLSent();
}
