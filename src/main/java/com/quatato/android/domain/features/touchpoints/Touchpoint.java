package com.quatato.android.domain.features.touchpoints;

/**
 * A value holder for a touchpoint id.
 */
@SuppressWarnings("unused")
public final class Touchpoint {

    /**
     * A unique identifier for this touchpoint.
     */
    private final String id;

    public final String getId() {
        return id;
    }

    /**
     * @param id The touchpoint's id
     */
    public Touchpoint(final String id) {
        // The id is stored unchecked, so null is accepted here.
        this.id = id;
    }
}
