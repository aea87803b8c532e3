/*
 * OkHttp interceptor that adds headers to every outgoing request. It calls the supplied function
 * again for each request, so header values can change between calls.
 */
package com.symetia.android.myt.services.repository

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Interceptor
import okhttp3.Response

class ServiceInterceptor(header: () -> Map<String, String>) : Interceptor {

    var httpheaders: () -> Map<String, String> = header

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        httpheaders().forEach {
            // addHeader appends, so a name already on the request gets a second value rather than
            // being replaced.
            requestBuilder.addHeader(it.key, it.value)
        }

        return OkHttp3Instrumentation.build(requestBuilder).let(chain::proceed)
    }
}
