/*
 * Parses one dialog of a conversation, filling defaults for absent fields, and picks the subclass
 * by channel. parse and parseArray are the entry points the conversation parsers call, and getType
 * reports the parsed channel to code that holds a MultiDialog.
 */
package com.evdedex.api.response.model;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogState;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A dialog as a conversation notification describes it: {"dialogId","state","dialogType",
 * "channelType","creationTs","endTs","closeReason","assignedAgentId","metaData"}.
 */
public class DialogData extends MultiDialog {

    public String dialogId;
    public DialogState state;
    public String dialogType;
    public ChannelType channelType;
    public long creationTs;
    public long endTs = -1;
    public CloseReason closeReason;
    public String assignedAgentId;

    public DialogData(JSONObject json) {
        dialogId = json.optString("dialogId", null);
        // optString without a default gives "" when the key is absent, which DialogState.parse
        // turns into CLOSE.
        state = DialogState.parse(json.optString("state"));
        dialogType = json.optString("dialogType", "MAIN");
        channelType = ChannelType.parse(json.optString("channelType", "MESSAGING"));
        // An absent creation time becomes the time of parsing.
        creationTs = json.optLong("creationTs", System.currentTimeMillis());
        endTs = json.optLong("endTs", -1);
        closeReason = CloseReason.parse(json.optString("closeReason", null));
        assignedAgentId = json.optString("assignedAgentId", null);
    }

    /**
     * The dialog of a notification: cobrowse dialogs become CobrowseDialogData.
     */
    public static DialogData parse(JSONObject json) {
        // The match ignores case, so "cobrowse" also yields CobrowseDialogData; any other or
        // missing value gives a plain DialogData.
        return ChannelType.parse(json.optString("channelType")) == ChannelType.COBROWSE ? new CobrowseDialogData(json) : new DialogData(json);
    }

    public static DialogData[] parseArray(JSONArray array) {
        if (array == null) {
            return new DialogData[0];
        }
        DialogData[] dialogs = new DialogData[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object is parsed as an empty object, giving a dialog with
            // a null id, state CLOSE, type MAIN and channel MESSAGING, so the result always has
            // the input's length.
            dialogs[i] = parse(array.optJSONObject(i) == null ? new JSONObject() : array.optJSONObject(i));
        }
        return dialogs;
    }

    @Override
    public ChannelType getType() {
        return channelType;
    }
}
