package com.quatato;

/**
 * Sends an {@link OptimizationResponse} back to the server.
 */
public interface OptimizationResponseSender {
    void sendResponse(OptimizationResponse response);
}
