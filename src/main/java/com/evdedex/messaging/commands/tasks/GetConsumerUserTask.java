/*
 * Takes the consumer id from the stored token when it yields one, and asks the server only when it
 * does not. Both paths store the id through amsUsers before success reaches the task callback.
 */
package com.evdedex.messaging.commands.tasks;

import android.text.TextUtils;

import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.Utils.TokenUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the consumer's user id: the "sub" of the JWT when signed in, else the server's
 * ("userprofile.GetUserProfile" with no userId, reply body.userId).
 */
public class GetConsumerUserTask extends BaseAmsSocketConnectionTask {

    public static final String GET_USER_PROFILE = "userprofile.GetUserProfile";

    private final Messaging mController;

    public GetConsumerUserTask(Messaging controller) {
        mController = controller;
    }

    @Override
    public void execute() {
        String consumerId = TokenUtils.getConsumerUserId(mController.mAccountsController.getToken(mBrandId));
        // An id from the token avoids the network round trip: success is reported at once and the
        // method returns before any request is built.
        if (!TextUtils.isEmpty(consumerId)) {
            mController.amsUsers.setConsumerId(mBrandId, consumerId);
            mCallback.onTaskSuccess();
            return;
        }
        SocketManager.getInstance().send(new SocketTaskRequest(mController.mAccountsController.getConnectionUrl(mBrandId),
                SocketTaskRequest.request(GET_USER_PROFILE, new JSONObject()), SocketTaskType.CONSUMER_USER, mCallback) {
            @Override
            protected void onReply(JSONObject reply) throws JSONException {
                // getJSONObject and getString throw when body or userId is missing, and the
                // JSONException leaves onReply, so SocketTaskRequest never reaches onTaskSuccess.
                mController.amsUsers.setConsumerId(mBrandId, reply.getJSONObject("body").getString("userId"));
            }
        });
    }
}
