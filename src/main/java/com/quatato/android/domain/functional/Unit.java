package com.quatato.android.domain.functional;

/**
 * A function of no argument with no result.
 */
public interface Unit {
    void apply();
}
