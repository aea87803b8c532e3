package com.quatato.android.domain.functional;

/**
 * A function of one argument with no result.
 */
public interface Action<T> {
    void apply(T value);
}
