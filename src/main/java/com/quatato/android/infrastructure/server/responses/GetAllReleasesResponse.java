/*
 * Wraps the workspace releases in the status, success and message envelope; data is null when
 * absent, so check before iterating.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.ReleaseData;

/**
 * The releases of the workspace.
 */
public class GetAllReleasesResponse {
    private int status;
    private boolean success;
    private String message;
    private ReleaseData[] data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ReleaseData[] getData() {
        return data;
    }
}
