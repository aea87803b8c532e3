package com.evdedex.monitoring.cache

/**
 * Values the monitoring requests put in their URLs and bodies: the brand, the install id, the
 * monitoring service's base URL (sharkDomain, scheme included) and the identity host (idpDomain),
 * and the session and visitor ids the server last gave.
 */
class MonitoringParamsCache {
    var brandId: String? = null
    var appInstallId: String? = null
    var sharkDomain: String? = null
    var idpDomain: String? = null
    var sessionId: String? = null
    var visitorId: String? = null
    var connectorId: String? = null
}
