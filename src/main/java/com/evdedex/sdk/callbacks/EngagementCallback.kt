/*
 * Result of a get-engagement request: the parsed response or an error type with an optional
 * exception.
 */
package com.evdedex.sdk.callbacks

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse

interface EngagementCallback {
    fun onSuccess(lpEngagementResponse: LPEngagementResponse)
    fun onError(errorType: MonitoringErrorType, exception: Exception?)
}
