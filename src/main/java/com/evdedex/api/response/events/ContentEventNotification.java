/*
 * Parses one dialog event from its JSON into final fields. The event object is checked first and
 * throws BadMessageException when absent. Next the sequence is read: getInt throws JSONException
 * when it is missing, and a negative value throws BadMessageException.
 */
package com.evdedex.api.response.events;

import com.evdedex.api.exception.BadMessageException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of a dialog: {"sequence":n,"originatorId":"..","serverTimestamp":ms,"dialogId":"..",
 * "eventId":"..","event":{"type":"ContentEvent","message":"..","contentType":"text/plain"}}.
 * An event without "event" or with a negative sequence is a BadMessageException.
 */
public class ContentEventNotification {

    public final int sequence;
    public final String originatorId;
    public final long serverTimestamp;
    public final String dialogId;
    public final String conversationId;
    public final String eventId;
    public final String eventType;
    public final String message;
    public final String contentType;

    public ContentEventNotification(JSONObject json) throws JSONException, BadMessageException {
        JSONObject event = json.optJSONObject("event");
        if (event == null) {
            throw new BadMessageException("no event in " + json);
        }
        sequence = json.getInt("sequence");
        if (sequence < 0) {
            throw new BadMessageException("negative sequence " + sequence);
        }
        originatorId = json.optString("originatorId", null);
        // A missing timestamp becomes the time of parsing, so two parses of the same event can
        // differ.
        serverTimestamp = json.optLong("serverTimestamp", System.currentTimeMillis());
        dialogId = json.optString("dialogId", null);
        // Falls back to the dialog id: {"dialogId":"d1"} gives conversationId "d1", and both are
        // null when neither key is present.
        conversationId = json.optString("conversationId", dialogId);
        eventId = json.optString("eventId", null);
        // Defaults fill in the inner event: type ContentEvent, an empty message and text/plain.
        eventType = event.optString("type", "ContentEvent");
        message = event.optString("message", "");
        contentType = event.optString("contentType", "text/plain");
    }

    @Override
    public String toString() {
        return "ContentEvent{" + dialogId + "#" + sequence + " " + eventType + "}";
    }
}
