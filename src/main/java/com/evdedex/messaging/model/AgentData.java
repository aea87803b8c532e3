package com.evdedex.messaging.model;

/**
 * The assigned agent as the host app's callbacks see it.
 */
public class AgentData {
    public String mFirstName;
    public String mLastName;
    public String mNickName;
    public String mAvatarURL;
    public String mEmployeeId;

    @Override
    public String toString() {
        return "AgentData{" + mFirstName + " " + mLastName + ", nickname=" + mNickName + "}";
    }
}
