/*
 * Failed Result that pairs an exception with the SystemCode describing the failure; both are set
 * once in the constructor and returned unchanged.
 */
package com.quatato.android.domain.result;

import androidx.annotation.NonNull;

import com.quatato.android.domain.systemcodes.SystemCode;

public class ErrorResult<T extends Exception> implements Result<T> {

    private final T value;
    private final SystemCode code;

    public ErrorResult(@NonNull final T value, @NonNull final SystemCode code) {
        this.value = value;
        this.code = code;
    }

    @NonNull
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
