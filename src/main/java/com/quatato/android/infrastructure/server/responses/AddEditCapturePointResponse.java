/*
 * Wraps the saved capture point in the status, success and message envelope; data is null when the
 * save fails or the reply omits it.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Captures;

/**
 * The capture point just saved.
 */
public class AddEditCapturePointResponse {
    private int status;
    private boolean success;
    private String message;
    private Captures data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Captures getData() {
        return data;
    }
}
