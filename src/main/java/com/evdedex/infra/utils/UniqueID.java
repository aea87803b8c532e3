package com.evdedex.infra.utils;

import java.util.UUID;

public class UniqueID {

    private UniqueID() {
    }

    /**
     * A new event id for a message the consumer creates.
     */
    public static String createUniqueMessageEventId() {
        return UUID.randomUUID().toString();
    }
}
