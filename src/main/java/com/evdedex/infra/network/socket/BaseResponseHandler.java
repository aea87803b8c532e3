package com.evdedex.infra.network.socket;

import com.evdedex.infra.log.LPMobileLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one kind of server message: parse turns the JSON into an object, handle acts on it.
 */
public abstract class BaseResponseHandler {

    private static final String TAG = "BaseResponseHandler";

    protected abstract Object parse(JSONObject json) throws JSONException;

    protected abstract boolean handle(Object parsedObject);

    public abstract String getAPIResponseType();

    /**
     * Called with the whole message; false when it could not be parsed or handled.
     */
    public boolean handleResponse(JSONObject json) {
        try {
            return handle(parse(json));
        } catch (JSONException e) {
            LPMobileLog.w(TAG, "cannot parse " + getAPIResponseType(), e);
            onParseError(e);
            return false;
        }
    }

    protected void onParseError(JSONException e) {
    }
}
