/*
 * Sends conversation-level results out of the messaging layer. Participant profiles are fetched
 * over the brand's socket, one request per unknown user, and stored in the shared user cache.
 * Response-time values are reduced to one effective wait and then broadcast locally. The cache,
 * the accounts and the events proxy are all reached through the Messaging controller given at
 * construction, and the class keeps no state of its own.
 */
package com.evdedex.messaging.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.infra.utils.LocalBroadcast;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.commands.tasks.GetConsumerUserTask;
import com.evdedex.messaging.network.socket.requests.AmsSocketRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conversation-level updates of a conversation notification: participants' profiles and the
 * response time (TTR).
 */
public class ConversationUtils {

    /**
     * Action name of the local broadcast sent by updateTTR; receivers filter on it.
     */
    public static final String BROADCAST_UPDATE_TTR = "BROADCAST_UPDATE_TTR";

    private final Messaging mController;

    public ConversationUtils(Messaging controller) {
        mController = controller;
    }

    /**
     * Loads the profile of each agent not stored yet ("userprofile.GetUserProfile"); the
     * assigned agent's details then go to the host.
     */
    public void updateParticipants(String targetId, final String brandId, String[] userIds, final UserProfile.UserType userType,
                                   String conversationId, boolean updateUI, final boolean isAssignedAgent) {
        // A null array sends nothing.
        if (userIds == null) {
            return;
        }
        for (final String userId : userIds) {
            // Empty ids are skipped, and so are users already in the cache, so a repeated
            // notification with the same participants sends no requests.
            if (TextUtils.isEmpty(userId) || mController.amsUsers.getUserProfile(userId) != null) {
                continue;
            }
            final JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("userId", userId);
            } catch (JSONException e) {
                // A user whose request body cannot be built is skipped; requests for the other
                // users still go out.
                continue;
            }
            // Each request goes to the connection URL of the given brand, and its reply is handled
            // asynchronously in onSuccess.
            SocketManager.getInstance().send(new AmsSocketRequest(mController.mAccountsController.getConnectionUrl(brandId)) {
                @Override
                protected com.evdedex.api.request.AbstractRequest getApiRequest() {
                    return new com.evdedex.api.request.AbstractRequest() {
                        @Override
                        public String getMessageType() {
                            return GetConsumerUserTask.GET_USER_PROFILE;
                        }

                        @Override
                        protected void putBody(JSONObject message) throws JSONException {
                            // The body is the {"userId": ...} object built above, captured
                            // separately for each loop iteration.
                            message.put("body", requestBody);
                        }
                    };
                }

                @Override
                protected void onSuccess(JSONObject reply) throws JSONException {
                    // The reply's body object holds the profile but not the user type, so the
                    // caller's value is stamped on before the profile is cached.
                    UserProfile profile = new UserProfile(reply.getJSONObject("body"));
                    profile.userType = userType;
                    mController.amsUsers.updateUserProfile(brandId, userId, profile);
                    // Only the assigned agent's profile is also passed to the events proxy, as
                    // AgentData with the user id as its employee id.
                    if (isAssignedAgent) {
                        AgentData agentData = new AgentData();
                        agentData.mFirstName = profile.firstName;
                        agentData.mLastName = profile.lastName;
                        agentData.mNickName = profile.nickname;
                        agentData.mAvatarURL = profile.avatarUrl;
                        agentData.mEmployeeId = userId;
                        mController.mEventsProxy.onAgentDetailsChanged(agentData);
                    }
                }
            });
        }
    }

    /**
     * The time (ms) the consumer can expect to wait: the manual TTR when set, else the TTR value;
     * a delay until a later time (off hours) wins when longer.
     */
    public long calculateEffectiveTTR(String brandId, TTRType ttrType, long ttrValue, long manualTTR, long delayTillWhen) {
        // A manual TTR counts only when it is positive; e.g. manualTTR -1 with ttrValue 60000
        // gives 60000.
        long ttr = manualTTR > 0 ? manualTTR : ttrValue;
        // Time remaining until delayTillWhen; with the unset value -1 this is a large negative
        // number, so the TTR wins.
        long delay = delayTillWhen - System.currentTimeMillis();
        // Example: a TTR of 60000 with delayTillWhen at now+120000 gives 120000; with every value
        // unset (-1) the result is -1.
        return Math.max(ttr, delay);
    }

    /**
     * Announces the response time (local broadcast BROADCAST_UPDATE_TTR: "ttrType", "ttr",
     * "delayTillWhen", "targetId").
     */
    public void updateTTR(TTRType ttrType, long ttr, long delayTillWhen, String targetId) {
        Bundle extras = new Bundle();
        // A null type is sent as a null string rather than failing on name().
        extras.putString("ttrType", ttrType == null ? null : ttrType.name());
        extras.putLong("ttr", ttr);
        extras.putLong("delayTillWhen", delayTillWhen);
        extras.putString("targetId", targetId);
        LocalBroadcast.sendBroadcast(BROADCAST_UPDATE_TTR, extras);
    }
}
