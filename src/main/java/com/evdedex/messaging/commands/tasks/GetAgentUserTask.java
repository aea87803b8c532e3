/*
 * execute needs mBrandId and mCallback set first, through setBrandId and setCallback. With no
 * active dialog or no assigned agent it reports success without sending. Otherwise it sends the
 * profile request with mCallback attached, and onReply turns the reply into a stored AGENT profile
 * and an AgentData for the events proxy.
 */
package com.evdedex.messaging.commands.tasks;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.model.AgentData;
import com.evdedex.messaging.model.Dialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the profile of the active dialog's assigned agent ("userprofile.GetUserProfile" with
 * userId), stores it and tells the host the agent's details.
 */
public class GetAgentUserTask extends BaseAmsSocketConnectionTask {

    private final Messaging mController;

    public GetAgentUserTask(Messaging controller) {
        mController = controller;
    }

    @Override
    public void execute() {
        Dialog dialog = mController.amsDialogs.getActiveDialog();
        final String agentId = dialog == null ? null : dialog.getAssignedAgentId();
        // TextUtils.isEmpty treats both null and an empty id as no agent, and that counts as
        // success.
        if (TextUtils.isEmpty(agentId)) {
            mCallback.onTaskSuccess();
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("userId", agentId);
        } catch (JSONException e) {
            mCallback.onTaskError(SocketTaskType.AGENT_USER, e);
            return;
        }
        // The request name is GetConsumerUserTask's constant; the connection URL comes from the
        // accounts controller for mBrandId.
        SocketManager.getInstance().send(new SocketTaskRequest(mController.mAccountsController.getConnectionUrl(mBrandId),
                SocketTaskRequest.request(GetConsumerUserTask.GET_USER_PROFILE, body), SocketTaskType.AGENT_USER, mCallback) {
            @Override
            protected void onReply(JSONObject reply) throws JSONException {
                // The profile is read from the reply's body object and tagged AGENT before it is
                // stored under the brand and agent id.
                UserProfile profile = new UserProfile(reply.getJSONObject("body"));
                profile.userType = UserProfile.UserType.AGENT;
                mController.amsUsers.updateUserProfile(mBrandId, agentId, profile);
                AgentData agentData = new AgentData();
                agentData.mFirstName = profile.firstName;
                agentData.mLastName = profile.lastName;
                agentData.mNickName = profile.nickname;
                agentData.mAvatarURL = profile.avatarUrl;
                // The employee id reported to the host is the assigned agent id from the dialog.
                agentData.mEmployeeId = agentId;
                mController.mEventsProxy.onAgentDetailsChanged(agentData);
            }
        });
    }
}
