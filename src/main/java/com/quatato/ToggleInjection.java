package com.quatato;

/**
 * A listener injection that can be switched on and off.
 */
public interface ToggleInjection {
    void enable();

    void disable();
}
