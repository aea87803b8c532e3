/*
 * Dialog states; parse matches names ignoring case and gives CLOSE for a null, empty or unknown
 * name.
 */
package com.evdedex.api.response.types;

public enum DialogState {
    OPEN,
    CLOSE,
    LOCKED,
    PENDING,
    QUEUED;

    public static DialogState parse(String name) {
        for (DialogState state : values()) {
            if (state.name().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return CLOSE;
    }
}
