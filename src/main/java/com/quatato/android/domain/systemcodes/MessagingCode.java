/*
 * System codes for cloud messaging, each pairing a fixed English message with a number from 14000
 * up. geti18nKey returns the constant's name, so renaming a constant changes its key.
 */
package com.quatato.android.domain.systemcodes;

import androidx.annotation.NonNull;

/**
 * System codes for cloud messaging.
 */
public enum MessagingCode implements SystemCode {
    /**
     * The number is stored per constant, not derived from ordinal(), so reordering the constants
     * keeps each one's code.
     */
    CLOUD_MESSAGING_ACTION_RECEIVED("A cloud message was received.", 14000),
    CLOUD_MESSAGE_PARSE_ERROR("A cloud message could not be parsed.", 14001),
    FIREBASE_NOT_FOUND("Firebase messaging is not available.", 14002);

    private final String message;
    private final int code;

    MessagingCode(@NonNull final String message, final int code) {
        this.message = message;
        this.code = code;
    }

    @NonNull
    public final String geti18nKey() {
        return name();
    }

    @NonNull
    public final String getMessage() {
        return message;
    }

    @Override
    public final int getNumber() {
        return code;
    }
}
