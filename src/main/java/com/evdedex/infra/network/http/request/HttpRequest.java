/*
 * Holds the settings of one request, which HttpHandler reads when it runs: the URL, the method
 * fixed by the subclass, an optional JSON body, the timeout, the callback, the headers and the
 * pinning keys.
 */
package com.evdedex.infra.network.http.request;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.body.LPJSONObjectBody;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An HTTP request that HttpHandler runs. The callback gets the response body on success (2xx),
 * or an exception whose message ends with "body:" and the response body on an HTTP error.
 */
public abstract class HttpRequest {

    /**
     * 30 seconds in milliseconds, used for both the connect and the read timeout.
     */
    public static final int DEFAULT_TIMEOUT = 30 * 1000;

    private String mUrl;
    private final String mMethod;
    private LPJSONObjectBody mBody;
    private int mTimeout = DEFAULT_TIMEOUT;
    private ICallback<String, Exception> mCallback;
    /**
     * Insertion-ordered, so headers reach the connection in the order they were added. Adding the
     * same name again replaces its value.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    /**
     * An empty list means HttpHandler does no pinning for this request.
     */
    private List<String> mCertificatePinningKeys = new ArrayList<>();

    protected HttpRequest(String url, String method) {
        mUrl = url;
        mMethod = method;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getMethod() {
        return mMethod;
    }

    public LPJSONObjectBody getBody() {
        return mBody;
    }

    public void setBody(LPJSONObjectBody body) {
        mBody = body;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public ICallback<String, Exception> getCallback() {
        return mCallback;
    }

    public void setCallback(ICallback<String, Exception> callback) {
        mCallback = callback;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public List<String> getCertificatePinningKeys() {
        return mCertificatePinningKeys;
    }

    public void setCertificatePinningKeys(List<String> keys) {
        // Null becomes a new empty list, so getCertificatePinningKeys never returns null. A
        // non-null list is kept as the same object, so later changes to that list affect this
        // request.
        mCertificatePinningKeys = keys == null ? new ArrayList<String>() : keys;
    }
}
