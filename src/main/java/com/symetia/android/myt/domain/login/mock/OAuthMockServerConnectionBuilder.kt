/*
 * Supplies AppAuth with HTTP connections for its OAuth requests, passing each new connection
 * through New Relic's HttpInstrumentation before returning it. Each connection gets a 15-second
 * connect timeout and a 10-second read timeout, and does not follow redirects.
 */
package com.symetia.android.myt.domain.login.mock

import android.net.Uri
import com.newrelic.agent.android.instrumentation.HttpInstrumentation
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import net.openid.appauth.connectivity.ConnectionBuilder

class OAuthMockServerConnectionBuilder : ConnectionBuilder {

    private val CONNECTION_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15).toInt()
    private val READ_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10).toInt()

    override fun openConnection(uri: Uri): HttpURLConnection {
        val conn = HttpInstrumentation.openConnection(URL(uri.toString()).openConnection()) as HttpURLConnection

        //set time out
        conn!!.connectTimeout = CONNECTION_TIMEOUT_MS
        conn.readTimeout = READ_TIMEOUT_MS

        // With redirects off, a 3xx response is handed back to the caller as is, not followed to
        // its target.
        conn.instanceFollowRedirects = false

        return conn
    }
}
