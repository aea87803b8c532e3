package com.evdedex.api.response.model;

import org.json.JSONObject;

/**
 * One change of a conversation notification: type UPSERT or DELETE, and the conversation.
 */
public class Change {

    public String type;
    public Result result;

    public Change(JSONObject json) {
        type = json.optString("type");
        JSONObject resultJson = json.optJSONObject("result");
        result = resultJson == null ? null : new Result(resultJson);
    }
}
