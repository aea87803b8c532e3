package com.quatato.android.domain.systemcodes;

import androidx.annotation.NonNull;

/**
 * A common shape for error codes, giving each a lookup key, a readable message and a number.
 */
public interface SystemCode {
    /**
     * Returns the code as a unique identifier to perform lookups on the error message based on
     * a local.
     *
     * @return the i18n key
     */
    @NonNull
    String geti18nKey();

    /**
     * Returns the message.
     *
     * @return The error message.
     */
    @NonNull
    String getMessage();

    /**
     * Yields the number.
     *
     * @return The error code.
     */
    int getNumber();
}
