/*
 * Wraps the workspace's data attributes in the status, success and message envelope; data is null,
 * not empty, when the reply omits it.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.AttributeData;

/**
 * The data attributes of the workspace.
 */
public class DataAttributesListResponse {
    private int status;
    private boolean success;
    private String message;
    private AttributeData[] data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public AttributeData[] getData() {
        return data;
    }
}
