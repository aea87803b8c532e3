package com.evdedex.api.response.types;

/**
 * PENDING and QUEUED are local states of a conversation the consumer started before the server
 * gave it an id.
 */
public enum ConversationState {
    OPEN,
    CLOSE,
    LOCKED,
    PENDING,
    QUEUED;

    public static ConversationState parse(String name) {
        for (ConversationState state : values()) {
            if (state.name().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return CLOSE;
    }
}
