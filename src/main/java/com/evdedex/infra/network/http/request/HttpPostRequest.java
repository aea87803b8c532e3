/*
 * Fixes the method to POST; everything else is set through HttpRequest.
 */
package com.evdedex.infra.network.http.request;

public class HttpPostRequest extends HttpRequest {
    public HttpPostRequest(String url) {
        super(url, "POST");
    }
}
