package com.evdedex.monitoring

import android.os.Handler
import android.os.Looper
import com.evdedex.infra.Infra
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.requests.CSDSRequest
import com.evdedex.monitoring.sdk.callbacks.IMonitoringCallback
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.sdk.MonitoringInternalInitParams

/**
 * The monitoring SDK's process-wide state: the cached request parameters and the main-thread
 * poster its requests report through.
 */
object MonitoringFactory {

    const val SERVICE_MONITORING = "smt"
    const val SERVICE_IDP = "idp"

    private val monitoring = Monitoring()

    @JvmStatic
    fun getMonitoring(): Monitoring = monitoring

    /**
     * Keeps the account and install id, and finds the monitoring and identity domains by
     * service discovery on csdsDomain. The callback (may be null) gets the discovery's result.
     */
    @JvmStatic
    fun initMonitoring(params: MonitoringInternalInitParams, csdsDomain: String, callback: IMonitoringCallback?) {
        Infra.instance.init(params.applicationContext)
        val cache = monitoring.getParamsCache()
        cache.brandId = params.accountId
        cache.appInstallId = params.appInstallId
        CSDSRequest(csdsDomain, params.accountId, object : IMonitoringCallback {
            override fun onSuccess(result: HashMap<String, String>) {
                result[SERVICE_MONITORING]?.let { cache.sharkDomain = if (it.contains("://")) it else "https://$it" }
                result[SERVICE_IDP]?.let { cache.idpDomain = it }
                callback?.onSuccess(result)
            }

            override fun onError(errorType: MonitoringErrorType, exception: Exception) {
                callback?.onError(errorType, exception)
            }
        }).execute()
    }

    class Monitoring internal constructor() {
        private val paramsCache = MonitoringParamsCache()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun getParamsCache(): MonitoringParamsCache = paramsCache

        fun postOnMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }
    }
}
