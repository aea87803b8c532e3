package com.evdedex.infra;

/**
 * Something that drops its in-memory state (on logout).
 */
public interface Clearable {
    void clear();
}
