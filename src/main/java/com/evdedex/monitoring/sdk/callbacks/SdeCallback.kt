/*
 * Result of an SDE request; on error the exception may be null.
 */
package com.evdedex.monitoring.sdk.callbacks

import com.evdedex.monitoring.sdk.responses.LPSdeResponse

interface SdeCallback {
    fun onSuccess(lpSdeResponse: LPSdeResponse)
    fun onError(errorType: MonitoringErrorType, exception: Exception?)
}
