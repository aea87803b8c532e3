/*
 * Something stopped in a single synchronous shutDown call.
 */
package com.evdedex.infra.sdkstatemachine.shutdown;

public interface ShutDown {
    void shutDown();
}
