/*
 * Receives the outcome of shutdown: success, or failure with its exception.
 */
package com.evdedex.infra.callbacks;

public interface ShutDownEvdeDexCallBack {
    void onShutDownSucceed();

    void onShutDownFailed(Exception e);
}
