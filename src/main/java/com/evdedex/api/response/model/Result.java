/*
 * Reads the conversation id from convId, then conversationId, else null, and parses
 * conversationDetails only when that object is present.
 */
package com.evdedex.api.response.model;

import org.json.JSONObject;

/**
 * The conversation of a change: {"convId","conversationDetails":{..}}.
 */
public class Result {

    public String conversationId;
    public ConversationUMSDetails conversationDetails;

    public Result(JSONObject json) {
        conversationId = json.optString("convId", json.optString("conversationId", null));
        JSONObject details = json.optJSONObject("conversationDetails");
        conversationDetails = details == null ? null : new ConversationUMSDetails(details);
    }
}
