/*
 * Wraps the saved tracking point in the status, success and message envelope; data is null when
 * the reply carries none, so check success first.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.TrackingPointData;

/**
 * The tracking point just saved.
 */
public class AddEditTrackingPointResponse {
    private int status;
    private boolean success;
    private String message;
    private TrackingPointData data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public TrackingPointData getData() {
        return data;
    }
}
