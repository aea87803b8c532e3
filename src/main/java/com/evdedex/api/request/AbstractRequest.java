/*
 * Builds the JSON envelope of an outgoing socket request: toJson writes kind, the request id as a
 * string and the subclass's message type, then calls putBody for the body. By default putBody
 * calls fillBody, which writes nothing, so a subclass that overrides neither sends no body key.
 */
package com.evdedex.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A socket request: {"kind":"req","id":"<request id>","type":"<message type>","body":{...}}.
 * Subclasses write the body in putBody (or fillBody), usually through params or body.
 */
public abstract class AbstractRequest {

    public static final String KIND = "kind";
    public static final String REQ = "req";
    public static final String ID = "id";
    public static final String TYPE = "type";

    protected JSONObject params = new JSONObject();
    protected JSONObject body = new JSONObject();

    public abstract String getMessageType();

    protected void putBody(JSONObject message) throws JSONException {
        fillBody(message);
    }

    protected void fillBody(JSONObject message) throws JSONException {
    }

    public JSONObject toJson(long requestId) throws JSONException {
        JSONObject message = new JSONObject();
        message.put(KIND, REQ);
        message.put(ID, String.valueOf(requestId));
        message.put(TYPE, getMessageType());
        putBody(message);
        return message;
    }

    /**
     * Wraps a JSON failure in an IllegalStateException that names the message type, so callers
     * handle no checked exception.
     */
    public String toJsonString(long requestId) {
        try {
            return toJson(requestId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException("cannot build " + getMessageType(), e);
        }
    }
}
