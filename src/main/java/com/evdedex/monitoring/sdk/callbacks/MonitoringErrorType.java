/*
 * Which stage of a monitoring request failed.
 */
package com.evdedex.monitoring.sdk.callbacks;

public enum MonitoringErrorType {
    CSDS_ERROR,
    PARAMETER_MISSING,
    REQUEST_ERROR
}
