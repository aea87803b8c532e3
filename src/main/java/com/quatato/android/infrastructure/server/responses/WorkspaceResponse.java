/*
 * Holds one server reply as an immutable value: the constructor takes the success flag, message
 * texts and keys, identifier, status code, context string and an array of workspace records, and
 * the class exposes each only through a getter.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.WorkspaceData;

public class WorkspaceResponse {

    private boolean success;
    private String messageI18nKey;
    private String messageI18nKeyParams;
    private String uuid;
    private String message;
    private int status;
    private String UContext;
    private WorkspaceData[] data;


    public WorkspaceResponse(boolean success, String messageI18nKey, String messageI18nKeyParams, String uuid, String message, int status, String UContext, WorkspaceData[] data) {
        this.success = success;
        this.messageI18nKey = messageI18nKey;
        this.messageI18nKeyParams = messageI18nKeyParams;
        this.uuid = uuid;
        this.message = message;
        this.status = status;
        this.UContext = UContext;
        // The array is stored as given, and getData hands back that same reference, so changes
        // made through either side show in the other.
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessageI18nKey() {
        return messageI18nKey;
    }

    public String getMessageI18nKeyParams() {
        return messageI18nKeyParams;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getUContext() {
        return UContext;
    }

    public WorkspaceData[] getData() {
        return data;
    }
}
