/*
 * Sends a monitoring HTTP request and routes its outcome to hooks that subclasses implement.
 * execute asks the subclass for an HttpRequest, attaches a JSON body of identities, entry points
 * and engagement attributes, and dispatches it through HttpHandler. A success passes the raw
 * response string to onResponse. An error is retried with a growing delay until the retry counter
 * passes its limit, and then onRequestError is called. When the error text carries internalCode
 * 20, the visitor id in it is first stored in the shared params cache and the URL is rebuilt, so
 * the retry carries that id; buildUrl and buildBody read the same cache that subclasses write.
 */
package com.evdedex.monitoring.requests

import android.content.Context
import android.text.TextUtils

import com.evdedex.infra.ICallback
import com.evdedex.infra.controller.DBEncryptionHelper
import com.evdedex.infra.log.LPMobileLog
import com.evdedex.infra.managers.PreferenceManager
import com.evdedex.infra.network.http.HttpHandler
import com.evdedex.infra.network.http.body.LPJSONObjectBody
import com.evdedex.infra.network.http.request.HttpRequest
import com.evdedex.infra.utils.EncryptionVersion
import com.evdedex.monitoring.Command
import com.evdedex.monitoring.MonitoringFactory
import com.evdedex.monitoring.cache.MonitoringParamsCache
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.sdk.MonitoringParams
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Base request for monitoring events.
 */
@Suppress("DEPRECATION")
abstract class BaseMonitoringRequest(
    val context: Context,
    val identities: List<LPMonitoringIdentity>?,
    val monitoringParams: MonitoringParams?)
    : Command {

    private val TAG = "BaseMonitoringRequest"

    // Times for retries
    private val NUM_OF_RETRIES = 4
    /**
     * Starts at 1 and is only ever incremented, and every retry of this instance shares it, so one
     * request object gets NUM_OF_RETRIES retries in total, not per error.
     */
    private var retryCounter = 1

    /**
     * Sent as acr for identities that have a consumer id; DEFAULT_UNAUTH_ACR is sent for
     * identities without one.
     */
    val DEFAULT_AUTH_ACR = "loa1"
    val DEFAULT_UNAUTH_ACR = "0"

    val ISSUER = "iss"
    val ACR = "acr"
    val SUB = "sub"

    /**
     * Preference key under which an encrypted consumer id is stored per brand id;
     * getOriginalConsumerId reads it for unauthenticated identities.
     */
    val KEY_CONSUMER_ID_ENC = "account_original_consumer_id_enc"

    private val KEY_CONSUMER_ID = "consumerId"
    private val KEY_ENTRY_POINTS = "entryPoints"
    private val KEY_ENGAGEMENT_ATTRIBUTES = "engagementAttributes"
    private val KEY_IDENTITIES = "identities"

    /**
     * These are appended straight after the formatted template, so they add to the template's own
     * query parameters with a leading '&'.
     */
    private val baseVisitorString = "&vid=%s"
    private val baseSessionString = "&sid=%s"

    /**
     * Returns the corresponding {@link HttpRequest}.
     */
    protected abstract fun createHttpRequest(): HttpRequest

    /**
     * On error.
     */
    protected abstract fun onRequestError(monitoringErrorType: MonitoringErrorType, e: Exception?)

    /**
     * On success response.
     */
    protected abstract fun onResponse(response: String)

    /**
     * Returns the request URL string.
     */
    protected abstract fun getUrlTemplate( ): String

    /**
     * Read once when the request is constructed; every access goes through ?., so a null cache
     * skips the id reads and writes rather than throwing.
     */
    protected val paramsCache: MonitoringParamsCache? =
        MonitoringFactory.getMonitoring().getParamsCache()

    override fun execute() {
        // createHttpRequest runs first because subclasses build the URL there from the cache; the
        // body is built afterwards and attached before the callback is set and the request is
        // dispatched.
        val httpRequest = createHttpRequest()
        val body = buildBody(identities, monitoringParams)
        httpRequest.body = LPJSONObjectBody(body)

        LPMobileLog.d(TAG, "Sending body: ${
            JSONObjectInstrumentation.toString(
                body,
                4
            )
        }")
        httpRequest.setCallback(object : ICallback<String?, Exception?> {
            override fun onSuccess(strResponse: String?) {
                try {
                    // The response is parsed here only for the debug log; a JSONException is
                    // logged, and the raw string is still handed to onResponse.
                    val responseInJSON = JSONObjectInstrumentation.init(strResponse)
                    LPMobileLog.d(
                        TAG, "Response: " + JSONObjectInstrumentation.toString(
                            responseInJSON,
                            4
                        )
                    )
                } catch (jsonException: JSONException) {
                    LPMobileLog.w(
                        TAG,
                        "Error parsing response: $strResponse"
                    )
                }
                // A null response string skips onResponse, so the subclass gets neither a success
                // nor an error in that case.
                strResponse?.let { response -> onResponse(response) }
            }

            override fun onError(e: Exception?) {
                // While request returns with error internalCode "20" (account not loaded yet)
                // We must re-execute the request with the vid & sid we got from the error response
                val message = e?.message
                // Detection is a plain substring match on the exception message; in both branches
                // the request then goes through the same retryRequest path and counter.
                if (message != null && message.contains("internalCode\":20")) {
                    updateVisitorIdFromMessage(message)
                    // Rebuilding the URL after the cache update makes the retried request carry
                    // the new vid, plus any cached sid.
                    httpRequest.url = buildUrl()
                    LPMobileLog.d(
                        TAG,
                        "Account is not loaded yet. Retry..."
                    )
                } else LPMobileLog.w("Request error.", e)

                // Perform regular retries if needed.
                retryRequest(e, httpRequest)
            }
        })
        HttpHandler.execute(httpRequest)
    }

    /**
     * @param message error message that holds the response body after "body:"
     */
    protected fun updateVisitorIdFromMessage(message: String?) {
        // Everything after "body:" must parse as JSON with a string field message; the text after
        // "vid: " becomes the visitor id. substringAfter returns the whole string when the
        // delimiter is missing, so a message without that prefix is stored whole.
        val cleanMessage: String? = message?.substringAfter("body:")
        val jsonMessage = cleanMessage?.let { JSONObjectInstrumentation.init(it) }
        val msg: String = jsonMessage?.getString("message")!!

        // The visitor id follows this prefix in the error message.
        val vid = msg.substringAfter("vid: ")
        paramsCache?.visitorId = vid
    }

    protected fun retryRequest(e: Exception?, httpRequest: HttpRequest) {
        // Example: the first error logs "Retry No. 1", raises the counter to 2 and delays by 2000;
        // later errors delay by 3000, 4000 and 5000, and the fifth error finds the counter at 5
        // and reports REQUEST_ERROR.
        if (retryCounter > NUM_OF_RETRIES) {
            LPMobileLog.d(TAG, "Done with retries (retry number $retryCounter).")
            LPMobileLog.e("Error:", e)
            onRequestError(MonitoringErrorType.REQUEST_ERROR, e)
        } else {
            LPMobileLog.d(TAG, "Retry No. " + retryCounter++)
            HttpHandler.executeDelayed(httpRequest, retryCounter * 1000)
        }
    }

    protected fun buildUrl(): String {
        // The template's placeholders are filled in this order: domain, brand id, then app install
        // id.
        val url = String.format(
            getUrlTemplate(),
            paramsCache?.sharkDomain,
            paramsCache?.brandId,
            paramsCache?.appInstallId
        )

        // Each cached id is appended, visitor id first and then session id; a missing one is left out.
        if (paramsCache?.sessionId != null || paramsCache?.visitorId != null) {
            LPMobileLog.d(TAG, "SessionId and VisitorId exist. Add them as request params (SessionId=" +
                    paramsCache?.sessionId + ", VisitorId=" + paramsCache?.visitorId + ")")
            // Example: with visitorId "v1" and no sessionId the result is url + "&vid=v1"; with
            // both ids it is url + "&vid=v1&sid=s1".
            return url + (paramsCache?.visitorId?.let { String.format(baseVisitorString, it) } ?: "") +
                    (paramsCache?.sessionId?.let { String.format(baseSessionString, it) } ?: "")
        }

        return url
    }

    @Throws(JSONException::class)
    protected open fun buildBody(
        identities: List<LPMonitoringIdentity>?,
        monitoringParams: MonitoringParams?
    ): JSONObject {
         val jsonBody = JSONObject()
        val array = JSONArray()

        // An identity with a non-empty consumerId is sent as authenticated. Any other identity
        // gets the anonymous issuer and, if one is stored for the brand, the decrypted original
        // consumer id as sub.
        identities?.forEach { identity ->
            val jsonIdentity = JSONObject()
            if (!TextUtils.isEmpty(identity.consumerId)) {
                // Authenticated
                if (!TextUtils.isEmpty(identity.issuer)) jsonIdentity.put(ISSUER, identity.issuer)
                jsonIdentity.put(ACR, DEFAULT_AUTH_ACR)
                jsonIdentity.put(SUB, identity.consumerId)
            } else {
                // Un-Authenticated
                jsonIdentity.put(ACR, DEFAULT_UNAUTH_ACR)
                // Issuer
                val brandId = paramsCache?.brandId
                val anonymousIdpUrl = getIDPAnonymousUrl()
                jsonIdentity.put(ISSUER, anonymousIdpUrl)
                // Consumer-ID
                val originalConsumerId = getOriginalConsumerId(brandId)
                // A missing or blank stored id leaves sub out of the anonymous identity entirely.
                if (!originalConsumerId.isNullOrBlank()) {
                    jsonIdentity.put(SUB, originalConsumerId)
                }
            }
            array.put(jsonIdentity)
        }

        // The identities key is always written; a null or empty identity list produces an empty
        // array.
        jsonBody.put(KEY_IDENTITIES, array)

        // EntryPoint
        monitoringParams?.entryPoints?.let { list -> jsonBody.put(KEY_ENTRY_POINTS, list) }

        // EngagementAttributes
        monitoringParams?.engagementAttributes?.let { list ->
            jsonBody.put(KEY_ENGAGEMENT_ATTRIBUTES, list)
        }

        return jsonBody
    }

    private fun getOriginalConsumerId(brandId: String?): String? {
        // The value is looked up under the brand id, and null comes back when nothing is stored.
        var originalConsumerId = PreferenceManager.getInstance().getStringValue(
            KEY_CONSUMER_ID_ENC,
            brandId,
            null
        )

        if (originalConsumerId != null) {
            // Decryption uses VERSION_1 and runs only when a stored value exists; otherwise null
            // is returned unchanged.
            originalConsumerId = DBEncryptionHelper.decrypt(
                EncryptionVersion.VERSION_1,
                originalConsumerId
            )
        }
        return originalConsumerId
    }

    private fun getIDPAnonymousUrl(): String {
        return "https://" + paramsCache?.idpDomain
    }
}
