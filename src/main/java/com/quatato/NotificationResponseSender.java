package com.quatato;

/**
 * Sends the response code a user chose on an optimization back to the server.
 */
public interface NotificationResponseSender {
    void sendResponseCodeForOptimizationPoint(String responseCode, String contextInteraction);
}
