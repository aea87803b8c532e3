/*
 * Single system code for Retrofit failures, numbered 11000, whose i18n key is the constant name.
 */
package com.quatato.android.domain.systemcodes;

import androidx.annotation.NonNull;

/**
 * System codes for retrofit errors.
 */


public enum RetrofitCode implements SystemCode {
    RETROFIT2_ERROR("A retrofit2 error occurred.", 11000);

    private final String message;
    private final int code;

    RetrofitCode(@NonNull final String message, final int code) {
        this.message = message;
        this.code = code;
    }

    @NonNull
    public final String geti18nKey() {
        // Returns RETROFIT2_ERROR, so renaming the constant changes the lookup key.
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
        // Produces, for example, Codes{message='A retrofit2 error occurred.', code=11000,
        // i18nKey='RETROFIT2_ERROR'}.
        return "Codes{" +
                "message='" + message + '\'' +
                ", code=" + code +
                ", i18nKey='" + name() + '\'' +
                '}';
    }
}
