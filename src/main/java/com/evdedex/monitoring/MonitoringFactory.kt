package com.evdedex.monitoring

import android.os.Handler
import android.os.Looper
import com.evdedex.monitoring.cache.MonitoringParamsCache

/**
 * The monitoring SDK's process-wide state: the cached request parameters and the main-thread
 * poster its requests report through.
 */
object MonitoringFactory {

    private val monitoring = Monitoring()

    @JvmStatic
    fun getMonitoring(): Monitoring = monitoring

    class Monitoring internal constructor() {
        private val paramsCache = MonitoringParamsCache()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        fun getParamsCache(): MonitoringParamsCache = paramsCache

        fun postOnMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }
    }
}
