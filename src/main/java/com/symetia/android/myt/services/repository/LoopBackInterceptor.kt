/*
 * Serves every request from canned JSON and never forwards it. The lookup key is the request path
 * plus any query, and the request method picks the data set in LoopbackDataHelper. A numeric
 * status field in the JSON sets the HTTP code, and a missing entry yields a 404 body.
 */
package com.symetia.android.myt.services.repository

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.symetia.android.myt.services.helper.LoopbackDataHelper

import java.net.URI

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException

class LoopBackInterceptor(val gson: Gson) : Interceptor {

    private val MESSAGE_HTTP_NOT_FOUND = "{\"code\": 404,\"message\": \"Not Found\"}"

    enum class HttpMethod(val method: String) {
        GET("GET"), POST("POST")
    }

    override fun intercept(chain: Interceptor.Chain?): Response {

        var responseString: String?
        var responseCode = 200
        val uri: URI
        val httpMethod: String

            uri = chain!!.request().url().uri()
            httpMethod = chain.request().method() ?:  HttpMethod.GET.method

            when {
                // Appending the query makes /a and /a?b=1 separate lookup keys.
                uri.query == null ->
                    responseString = getResponseString(uri.path, httpMethod)
                else -> responseString = getResponseString(uri.path + "?" + uri.query, httpMethod)
            }

        if (responseString != null) {
            try {
                val jsonObject = JSONObjectInstrumentation.init(responseString)

                // JSONObject.get throws JSONException when status is absent; that exception is
                // caught, so the code stays 200.
                if (jsonObject.get("status") != null) {
                    responseCode = (jsonObject.get("status") as Number).toInt()
                }
            } catch (ex: JSONException) {
                // Do nothing here
            }

        } else {
            responseString = MESSAGE_HTTP_NOT_FOUND
            responseCode = 404
        }

        // The whole body doubles as the status message.
        return Response.Builder()
                .code(responseCode)                                 // status code
                .message(responseString)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(MediaType.parse("application/json"), responseString))
                .addHeader("content-type", "application/json; charset=utf-8")
                .build()
    }

    private fun getResponseString(path: String, httpMethod: String): String? {
        // Only POST uses the post data set; every other method reads the GET data.
        return when (httpMethod) {
            HttpMethod.POST.method -> LoopbackDataHelper.getPostServiceData(path)
            else -> LoopbackDataHelper.getServiceData(path)
        }
    }
}
