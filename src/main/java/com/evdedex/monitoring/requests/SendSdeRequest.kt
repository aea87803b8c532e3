/*
 * Sends page data (SDE) for the given identities with a PUT and reports the result to an
 * SdeCallback on the main thread. The body is the base identity body plus a pageId when one is
 * set. A successful response stores the returned session and visitor ids in the shared params
 * cache, so later URLs built by buildUrl include them.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.text.TextUtils

import com.evdedex.infra.network.http.request.HttpPutRequest
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.lp_monitoring_sdk.R
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.model.EngagementWithSession
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import com.evdedex.sdk.MonitoringParams

import org.json.JSONException
import org.json.JSONObject

class SendSdeRequest(
    context: Context,
    identities: List<LPMonitoringIdentity>?,
    monitoringParams: MonitoringParams?,
    val callback: SdeCallback
) : BaseMonitoringRequest(context, identities, monitoringParams) {

    private val KEY_PAGE_ID = "pageId"

    override fun createHttpRequest(): HttpRequest {
        return HttpPutRequest(buildUrl())
    }

    override fun getUrlTemplate(): String {
        return context.resources.getString(R.string.send_sde_url)
    }

    /**
     * Success.
     */
    override fun onResponse(response: String) {
        val engagement = EngagementWithSession(response)
        val sessionId: String? = engagement.sessionId
        // Unlike the engagement request, there is no connector id check here; any parsed response
        // leads to onSuccess.
        paramsCache?.sessionId = sessionId
        val visitorId = engagement.visitorId
        paramsCache?.visitorId = visitorId

        // Forward onSuccess callback to the main thread
        MonitoringFactory.getMonitoring().postOnMainThread(Runnable {
                callback.onSuccess(LPSdeResponse(engagement))
            }
        )
    }

    @Throws(JSONException::class)
    override fun buildBody(
        identities: List<LPMonitoringIdentity>?,
        monitoringParams: MonitoringParams?
    ): JSONObject {
        val body: JSONObject = super.buildBody(identities, monitoringParams)

        // Get the SDE specific properties
        if (!TextUtils.isEmpty(monitoringParams?.pageId)) {
            monitoringParams?.pageId?.let { pageId ->
                body.put(KEY_PAGE_ID, pageId)
            }
        }
        return body
    }

    override fun onRequestError(monitoringErrorType: MonitoringErrorType, e: Exception?) {
        // Forward onError callback to the main thread
        MonitoringFactory.getMonitoring()?.postOnMainThread(Runnable {
            callback.onError(monitoringErrorType, e)
        })
    }
}
