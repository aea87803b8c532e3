package com.evdedex.api.sdk;

import com.evdedex.api.response.types.CloseReason;

/**
 * A conversation as the host app's callbacks see it. closeReason is null while it is open.
 */
public class LPConversationData {

    private final String mConversationId;
    private CloseReason mCloseReason;

    public LPConversationData(String conversationId) {
        mConversationId = conversationId;
    }

    public String getId() {
        return mConversationId;
    }

    public CloseReason getCloseReason() {
        return mCloseReason;
    }

    public void setCloseReason(CloseReason closeReason) {
        mCloseReason = closeReason;
    }

    @Override
    public String toString() {
        return "LPConversationData{" + mConversationId + ", " + mCloseReason + "}";
    }
}
