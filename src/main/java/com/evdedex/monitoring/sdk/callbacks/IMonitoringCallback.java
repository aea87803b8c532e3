package com.evdedex.monitoring.sdk.callbacks;

import java.util.HashMap;

/**
 * Result of service discovery: the map of service name to base URI.
 */
public interface IMonitoringCallback {
    void onSuccess(HashMap<String, String> result);

    void onError(MonitoringErrorType errorType, Exception exception);
}
