package com.evdedex.monitoring.model

/**
 * A consumer identity sent with monitoring requests. A null or empty consumerId means
 * unauthenticated.
 */
class LPMonitoringIdentity(val consumerId: String? = null, val issuer: String? = null)
