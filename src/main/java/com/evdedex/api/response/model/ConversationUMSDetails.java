/*
 * Parses a conversation's details from a notification into public fields, using -1 for absent
 * timestamps and TTR numbers and NORMAL for an absent TTR type. The dialogs go through
 * DialogData.parseArray, and each participant object becomes an id and role pair.
 */
package com.evdedex.api.response.model;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.TTRType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of a conversation in a notification: {"state","startTs","endTs","closeReason",
 * "ttr":{"ttrType","value"},"participants":[{"id","role"}],"dialogs":[..]}. Roles are CONSUMER,
 * ASSIGNED_AGENT, AGENT, MANAGER, READER and CONTROLLER.
 */
public class ConversationUMSDetails {

    /**
     * Null when the JSON has no state, whereas ConversationState.parse would give CLOSE, so
     * callers of getState must handle null.
     */
    private final ConversationState mState;
    public long startTs;
    public long endTs = -1;
    public CloseReason closeReason;
    public TTRType ttrType = TTRType.NORMAL;
    public long ttrValue = -1;
    public long manualTTR = -1;
    public long delayTillWhen = -1;
    public DialogData[] dialogs;
    /**
     * Each entry is a two-element array with the id at index 0 and the role at index 1, each ""
     * when absent.
     */
    public final List<String[]> participants = new ArrayList<>();

    public ConversationUMSDetails(JSONObject json) {
        String state = json.optString("state", null);
        mState = state == null ? null : ConversationState.parse(state);
        startTs = json.optLong("startTs", 0);
        endTs = json.optLong("endTs", -1);
        closeReason = CloseReason.parse(json.optString("closeReason", null));
        JSONObject ttr = json.optJSONObject("ttr");
        if (ttr != null) {
            // A ttr object without ttrType reads as an empty string, which parses to NORMAL.
            ttrType = TTRType.parse(ttr.optString("ttrType"));
            ttrValue = ttr.optLong("value", -1);
        }
        manualTTR = json.optLong("manualTTR", -1);
        delayTillWhen = json.optLong("delayTillWhen", -1);
        dialogs = DialogData.parseArray(json.optJSONArray("dialogs"));
        JSONArray array = json.optJSONArray("participants");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject participant = array.optJSONObject(i);
                // Entries that are not objects are skipped instead of failing the parse.
                if (participant != null) {
                    participants.add(new String[]{participant.optString("id"), participant.optString("role")});
                }
            }
        }
    }

    public ConversationState getState() {
        return mState;
    }
}
