/*
 * System codes for touchpoint outcomes, numbered 12000 to 12002, mixing two failures with the
 * success code TOUCHPOINT_CREATED. Each constant supplies its message and number, and its i18n key
 * comes from name().
 */
package com.quatato.android.domain.systemcodes;

import androidx.annotation.NonNull;

/**
 * System codes for touchpoint errors.
 */


public enum TouchpointCode implements SystemCode {
    TOUCHPOINT_MISSING_ID("A touchpoint was requested but was returned without an id.", 12000),
    TOUCHPOINT_NO_DATA("A touchpoint was requested but no data was returned.", 12001),
    TOUCHPOINT_CREATED("A touchpoint was created.", 12002);

    private final String message;
    private final int code;

    TouchpointCode(@NonNull final String message, final int code) {
        this.message = message;
        this.code = code;
    }

    @NonNull
    public final String geti18nKey() {
        // Returns the constant name, so renaming a constant changes its lookup key.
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

    @NonNull
    @Override
    public final String toString() {
        // For example, TOUCHPOINT_NO_DATA prints with code=12001 and i18nKey='TOUCHPOINT_NO_DATA'.
        return "Codes{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", i18nKey='" + name() + '\'' +
                '}';
    }
}
