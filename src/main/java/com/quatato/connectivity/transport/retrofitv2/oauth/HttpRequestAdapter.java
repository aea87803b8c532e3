/*
 * Lets an oauth-signpost signer read and change an okhttp3 Request through the HttpRequest
 * interface. Getters read headers, content type, method, URL and body from the wrapped request.
 * Setters rebuild the immutable request through the builder and replace the wrapped one. After
 * signing, unwrap() must be called to get the signed request, because the request passed in is
 * never changed.
 */
package com.quatato.connectivity.transport.retrofitv2.oauth;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import oauth.signpost.http.HttpRequest;

import okhttp3.Request;

import okio.Buffer;

/**
 * A oauth-signpost {@link HttpRequest} adapter implementation to
 * wrap okhttp3 Request object.
 */
public class HttpRequestAdapter implements HttpRequest {
    private static final String DEFAULT_CONTENT_TYPE = "application/json";
    //model of a wrapped object
    private Request request;

    public HttpRequestAdapter(Request request) {
        this.request = request;
    }

    /**
     * Wraps an okhttp3 Request to {@link HttpRequest}.
     * The header list is not used.
     *
     * @param request        the okhttp3 Request object
     * @param headerToSigns  the headers to sign, comma separated (ignored)
     */
    public HttpRequestAdapter(Request request, String headerToSigns) {
        this.request = request;
    }

    @Override
    public Map<String, String> getAllHeaders() {
        // names() lists each header name once and get() returns only its last value, so a header
        // repeated with several values appears once with its final value.
        Map<String, String> map = new HashMap<>();
        for (String h : request.headers().names()) {
            map.put(h, request.headers().get(h));
        }

        return map;
    }

    @Override
    public String getContentType() {
        // Returns null both when the request has no body and when the body declares no media type.
        return null != request.body() ? ((null != request.body().contentType()) ? request.body().contentType().toString() : null ) : null;
    }

    @Override
    public String getHeader(String name) {
        return request.header(name);
    }

    @Override
    public InputStream getMessagePayload() throws IOException {
        if (null == request.body()) {
            return null;
        } else {
            // The body is written into an in-memory okio Buffer, so the signer can read the
            // payload as a stream without sending the request.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.inputStream();
        }
    }

    @Override
    public String getMethod() {
        return request.method();
    }

    @Override
    public String getRequestUrl() {
        return request.url().toString();
    }

    @Override
    public void setHeader(String name, String value) {
        // Each change creates a new Request, so any Request obtained from unwrap() earlier does
        // not see later headers or URLs.
        Request.Builder builder = request.newBuilder().header(name, value);

        if (builder instanceof Request.Builder) {
            request = OkHttp3Instrumentation.build(builder);
        } else {
            request = builder.build();
        }
    }

    @Override
    public void setRequestUrl(String url) {
        Request.Builder builder = request.newBuilder().url(url);

        if (builder instanceof Request.Builder) {
            request = OkHttp3Instrumentation.build(builder);
        } else {
            request = builder.build();
        }
    }

    @Override
    public Object unwrap() {
        return request;
    }
}
