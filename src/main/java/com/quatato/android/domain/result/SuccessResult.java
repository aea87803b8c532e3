/*
 * Successful Result carrying a value and its SystemCode, both fixed at construction and never
 * changed afterwards.
 */
package com.quatato.android.domain.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.domain.systemcodes.SystemCode;

public class SuccessResult<T> implements Result<T> {

    private final T value;
    private final SystemCode code;

    public SuccessResult(@Nullable final T value, @NonNull final SystemCode code) {
        this.value = value;
        this.code = code;
    }

    /**
     * May return null here, because the constructor accepts a null value; callers must check
     * before use.
     */
    @Nullable
    @Override
    public T getValue() {
        return value;
    }

    @NonNull
    @Override
    public SystemCode getSystemCode() {
        return code;
    }
}
