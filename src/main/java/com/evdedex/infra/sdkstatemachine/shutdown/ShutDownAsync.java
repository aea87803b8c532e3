/*
 * Stops asynchronously, reporting its outcome through the listener it is given.
 */
package com.evdedex.infra.sdkstatemachine.shutdown;

public interface ShutDownAsync {
    void shutDown(ShutDownCompletionListener listener);
}
