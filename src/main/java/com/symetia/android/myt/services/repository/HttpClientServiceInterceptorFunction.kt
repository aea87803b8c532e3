package com.symetia.android.myt.services.repository

/**
 * Header supplier for ServiceInterceptor: reads the client's headers on every request, through
 * getHeader, so a subclass's override decides them.
 */
class HttpClientServiceInterceptorFunction(private val client: HttpClient) : () -> Map<String, String> {
    override fun invoke(): Map<String, String> = client.getHeader()
}
