package com.evdedex.api.response;

import org.json.JSONObject;

/**
 * A server message: {"kind":"resp"|"notification","reqId":"..","code":..,"type":"..","body":..}.
 * The message may be null when a subclass is built from a bare body.
 */
public abstract class AbstractResponse<T> {

    public static final String REQ_ID = "reqId";
    public static final String CODE = "code";

    protected long requestId = -1;
    protected int code = -1;
    protected String type;

    public AbstractResponse(JSONObject message) {
        if (message != null) {
            requestId = message.optLong(REQ_ID, -1);
            code = message.optInt(CODE, -1);
            type = message.optString("type", null);
        }
    }

    public abstract T getBody();

    public long getRequestId() {
        return requestId;
    }

    public int getCode() {
        return code;
    }
}
