/*
 * Parses a past conversation, with defaults for absent fields: startTs 0, endTs -1, a null close
 * reason and an empty dialogs array.
 */
package com.evdedex.api.response.model;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;

import org.json.JSONObject;

/**
 * A past conversation from the history service: {"conversationId","startTs","endTs","state",
 * "closeReason","dialogs":[..]}.
 */
public class ConversationINCADetails {

    public String conversationId;
    public long startTs;
    public long endTs = -1;
    public ConversationState state;
    public CloseReason closeReason;
    public DialogData[] dialogs;

    public ConversationINCADetails(JSONObject json) {
        conversationId = json.optString("conversationId", null);
        startTs = json.optLong("startTs", 0);
        endTs = json.optLong("endTs", -1);
        // A missing state defaults to "CLOSE", and an unknown one also parses to CLOSE.
        state = ConversationState.parse(json.optString("state", "CLOSE"));
        closeReason = CloseReason.parse(json.optString("closeReason", null));
        dialogs = DialogData.parseArray(json.optJSONArray("dialogs"));
    }
}
