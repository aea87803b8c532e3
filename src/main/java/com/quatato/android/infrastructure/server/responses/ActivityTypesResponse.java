/*
 * Wraps the activity type list in the server's status, success and message envelope; data is null
 * when the reply lacks it, so check success first.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;

/**
 * The activity types tracking points can record.
 */
public class ActivityTypesResponse {
    private int status;
    private boolean success;
    private String message;
    private ActivityTypeItem[] data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ActivityTypeItem[] getData() {
        return data;
    }
}
