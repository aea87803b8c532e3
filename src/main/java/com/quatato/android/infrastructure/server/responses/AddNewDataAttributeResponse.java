/*
 * Wraps the created attribute in the status, success and message envelope; its id comes from the
 * reply, and data is null when absent.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

/**
 * The data attribute just created.
 */
public class AddNewDataAttributeResponse {
    private int status;
    private boolean success;
    private String message;
    private AttributeData data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AttributeData getData() {
        return data;
    }
}
