/*
 * Fixes the HTTP timeout at 15 seconds, with TIMEOUT counted in TIME_UNIT.
 */
package com.quatato.connectivity.transport;

import java.util.concurrent.TimeUnit;

/**
 * Constants of the HTTP transport.
 */
public final class ServiceConstants {
    public static final TimeUnit TIME_UNIT = TimeUnit.SECONDS;
    public static final long TIMEOUT = 15L;

    private ServiceConstants() {
    }
}
