/*
 * Codes for failures while updating the platform SSL provider, numbered 13000 to 13004. Each
 * constant carries a fixed English message and its number. geti18nKey returns name(), so the
 * constant's name is itself the translation key, and renaming a constant changes the key callers
 * look up.
 */
package com.quatato.android.domain.systemcodes;

import androidx.annotation.NonNull;

/**
 * System codes for the platform security update.
 */
public enum SecurityCode implements SystemCode {
    /**
     * The number is stored per constant rather than derived from ordinal(), so reordering the
     * constants keeps each code.
     */
    SECURITY_UPDATE_SSL_FAILURE("The platform SSL provider could not be updated.", 13000),
    SECURITY_UPDATE_SSL_FAILURE_NO_CONTEXT("The platform SSL provider could not be updated without a context.", 13001),
    SECURITY_UPDATE_SSL_NO_PROVIDER("No provider installer is available to update SSL.", 13002),
    SECURITY_UPDATE_SSL_PROVIDER_FAILURE("The provider installer failed to update SSL.", 13003),
    SECURITY_UPDATE_SSL_THREAD_FAILURE("The SSL update thread failed.", 13004);

    private final String message;
    private final int code;

    SecurityCode(@NonNull final String message, final int code) {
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
