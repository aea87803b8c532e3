/*
 * Requests engagements for the given identities with a POST and reports the result to an
 * EngagementCallback on the main thread. The body is the base identity body plus client properties
 * that describe the OS, app version and device family. A successful response writes the session,
 * visitor and first connector ids into the shared params cache before the callback fires, so later
 * URLs built by buildUrl carry those ids.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.evdedex.infra.network.http.request.HttpPostRequest
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.lp_monitoring_sdk.R
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.model.EngagementDetails
import com.evdedex.monitoring.model.EngagementWithSession
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.responses.LPEngagementResponse
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback

import org.json.JSONException
import org.json.JSONObject

class GetEngagementRequest(context: Context,
                           identities: List<LPMonitoringIdentity>?,
                           monitoringParams: MonitoringParams?,
                           val callback: EngagementCallback)
    : BaseMonitoringRequest(context, identities, monitoringParams) {

    private val TAG = "GetEngagementRequest"

    private val OS_ANDROID = "ANDROID"
    private val DEVICE_FAMILY_MOBILE = "MOBILE"

    private val KEY_OS = "os"
    private val KEY_OS_VERSION = "osVersion"
    private val KEY_APP_VERSION = "appVersion"
    private val KEY_DEVICE_FAMILY = "deviceFamily"
    private val KEY_CLIENT_PROPERTIES = "clientProperties"

    override fun createHttpRequest(): HttpRequest {
        return HttpPostRequest(buildUrl())
    }

    override fun getUrlTemplate(): String {
        return context.resources.getString(R.string.get_engagement_url)
    }

    /**
     * Success.
     */
    override fun onResponse(response: String) {
        val engagement = EngagementWithSession(response)

        // The ids are stored before the connector check, so they stay cached even when this
        // response then ends in PARAMETER_MISSING.
        paramsCache?.sessionId = engagement.sessionId
        paramsCache?.visitorId = engagement.visitorId

        try {
            // Save the 1st connectorId
            val engagementDetails: EngagementDetails? = engagement.engagementDetailsList!!.getOrNull(0)
            paramsCache?.connectorId = engagementDetails!!.connectorId
        } catch (e: NullPointerException) {
            onRequestError(MonitoringErrorType.PARAMETER_MISSING,
                IllegalArgumentException("No connecterid because EngagementDetails is null"))
            return
        }

        // Forward onSuccess callback to the main thread
        MonitoringFactory.getMonitoring().postOnMainThread(Runnable {
                callback.onSuccess(LPEngagementResponse(engagement))
            }
        )
    }

    /**
     * Reached both when the base class runs out of retries and when the connector id is missing;
     * in either case the callback runs on the main thread.
     */
    override fun onRequestError(monitoringErrorType: MonitoringErrorType, e: Exception?) {
        // Forward onError callback to the main thread
        MonitoringFactory.getMonitoring().postOnMainThread(Runnable {
                callback.onError(monitoringErrorType, e)
            }
        )
    }

    @Throws(JSONException::class)
    override fun buildBody(
        identities: List<LPMonitoringIdentity>?,
        monitoringParams: MonitoringParams?
    ): JSONObject {
        val body: JSONObject = super.buildBody(identities, monitoringParams)

        // Get the engagement specific properties
        body.put(KEY_CLIENT_PROPERTIES, buildClientProperties())
        return body
    }

    @Throws(JSONException::class)
    private fun buildClientProperties(): JSONObject {
        val body = JSONObject()
        body.put(KEY_OS, OS_ANDROID)
        // The OS version comes from the device's release string; os and deviceFamily are fixed
        // values.
        body.put(KEY_OS_VERSION, Build.VERSION.RELEASE)

        // Add the app version
        var appVersion = "Unavailable"
        try {
            // If the package lookup throws NameNotFoundException, the version sent stays
            // "Unavailable".
            appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        body.put(KEY_APP_VERSION, appVersion)
        body.put(KEY_DEVICE_FAMILY, DEVICE_FAMILY_MOBILE)
        return body
    }
}
