/*
 * Wraps a JSONObject for sending. HttpHandler writes the text from get() as UTF-8 and sends
 * getContentType as the Content-Type header.
 */
package com.evdedex.infra.network.http.body;

import org.json.JSONObject;

/**
 * A JSON request body.
 */
public class LPJSONObjectBody {

    public static final String CONTENT_TYPE = "application/json; charset=utf-8";

    private final JSONObject mBody;

    public LPJSONObjectBody(JSONObject body) {
        mBody = body;
    }

    public String getContentType() {
        return CONTENT_TYPE;
    }

    public String get() {
        return mBody.toString();
    }
}
