/*
 * Fixes the method to PUT; everything else is set through HttpRequest.
 */
package com.evdedex.infra.network.http.request;

public class HttpPutRequest extends HttpRequest {
    public HttpPutRequest(String url) {
        super(url, "PUT");
    }
}
