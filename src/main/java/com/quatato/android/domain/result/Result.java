/*
 * Common contract for success and error outcomes: a value together with its SystemCode.
 */
package com.quatato.android.domain.result;

import androidx.annotation.NonNull;

import com.quatato.android.domain.systemcodes.SystemCode;

public interface Result<T> {
    @NonNull
    T getValue();

    @NonNull
    SystemCode getSystemCode();
}
