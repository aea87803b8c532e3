/*
 * Base for socket requests that wrap an api request: subclasses supply getApiRequest and may
 * override the no-op onSuccess and onError hooks. The data, request name and response type are all
 * derived from the api request. The response handler built here parses each reply and picks the
 * hook by its code.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.network.socket.BaseResponseHandler;
import com.evdedex.infra.network.socket.BaseSocketRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A socket request built from an api request. The reply ({"kind":"resp","reqId":..,"code":..,
 * "body":..}) goes to onSuccess when its code is below 400 (or absent), else to onError.
 */
public abstract class AmsSocketRequest extends BaseSocketRequest {

    private static final String TAG = "AmsSocketRequest";

    private final String mSocketUrl;

    protected AmsSocketRequest(String socketUrl) {
        mSocketUrl = socketUrl;
    }

    protected abstract AbstractRequest getApiRequest();

    protected void onSuccess(JSONObject reply) throws JSONException {
    }

    protected void onError(Throwable error) {
    }

    @Override
    public String getSocketUrl() {
        return mSocketUrl;
    }

    @Override
    public String getData() {
        // Called at send time, so subclasses that build a new api request per call send their
        // current field values.
        return getApiRequest().toJsonString(mRequestId);
    }

    @Override
    public String getRequestName() {
        return getApiRequest().getMessageType();
    }

    @Override
    public void onSendFailed(Throwable reason) {
        // A send that never reached the server takes the same onError path as an error reply.
        onError(reason);
    }

    @Override
    public BaseResponseHandler getResponseHandler() {
        return new BaseResponseHandler() {
            @Override
            protected Object parse(JSONObject json) {
                return json;
            }

            @Override
            protected boolean handle(Object parsedObject) {
                JSONObject reply = (JSONObject) parsedObject;
                // A reply without a code counts as 200, so 399 succeeds and 400 or above fails.
                int code = reply.optInt("code", 200);
                if (code >= 400) {
                    LPMobileLog.w(TAG, getRequestName() + " failed: " + reply);
                    onError(new Exception(getRequestName() + " failed with code " + code + ": " + reply.optString("body")));
                    return false;
                }
                try {
                    onSuccess(reply);
                    return true;
                } catch (JSONException e) {
                    // A subclass's parse failure also becomes an error, so each handled reply ends
                    // in one hook call.
                    onError(e);
                    return false;
                }
            }

            @Override
            public String getAPIResponseType() {
                // Replies are matched by this name, for example "ms.PublishEvent$Response" for
                // SendMessageRequest.
                return getRequestName() + "$Response";
            }
        };
    }
}
