package com.evdedex.api.response.types;

/**
 * Who or what closed a conversation or dialog.
 */
public enum CloseReason {
    AGENT,
    CONSUMER,
    SYSTEM,
    TIMEOUT;

    /**
     * Unknown or missing names give null.
     */
    public static CloseReason parse(String name) {
        if (name == null) {
            return null;
        }
        for (CloseReason reason : values()) {
            if (reason.name().equalsIgnoreCase(name)) {
                return reason;
            }
        }
        return null;
    }
}
