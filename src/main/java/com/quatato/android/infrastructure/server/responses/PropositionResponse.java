/*
 * Holds the server's reply to the propositions request: a status code, a success flag, a message
 * and the propositions as an array, readable only through getters.
 */
package com.quatato.android.infrastructure.server.responses;

import com.quatato.android.infrastructure.server.entitys.Proposition;

/**
 * The proposition tree of the workspace.
 */
public class PropositionResponse {
    private int status;
    private boolean success;
    private String message;
    /**
     * Filled only by the Gson converter, since there are no setters; Gson leaves it null when the
     * reply has no data.
     */
    private Proposition[] data;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Proposition[] getData() {
        return data;
    }
}
