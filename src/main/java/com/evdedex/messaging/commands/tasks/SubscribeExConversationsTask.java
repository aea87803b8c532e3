/*
 * Builds a subscription request from the consumer id and the stored last-update time and sends it
 * on the brand's socket. From the reply it stores the subscription id and flags the next
 * notification as the first one after subscribing.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.api.request.SubscribeExConversations;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscribes to the consumer's conversations of the brand (open and closed, changed since the
 * last update); the server then sends cqm.ExConversationChangeNotification under the
 * subscription id of its reply.
 */
public class SubscribeExConversationsTask extends BaseAmsSocketConnectionTask {

    private final Messaging mController;

    public SubscribeExConversationsTask(Messaging controller) {
        mController = controller;
    }

    @Override
    public void execute() {
        // A last-update time of zero or less is sent as -1. For example, 0 becomes -1 while 1700
        // stays 1700.
        long lastUpdate = mController.mConnectionController.getLastUpdateTime(mBrandId);
        SubscribeExConversations request = new SubscribeExConversations(mController.amsUsers.getConsumerId(mBrandId), -1,
                lastUpdate > 0 ? lastUpdate : -1, new String[0], mBrandId, 0, new String[]{"OPEN", "CLOSE"});
        SocketManager.getInstance().send(new SocketTaskRequest(mController.mAccountsController.getConnectionUrl(mBrandId), request,
                SocketTaskType.SUBSCRIBE_EX_CONVERSATIONS, mCallback) {
            @Override
            protected void onReply(JSONObject reply) throws JSONException {
                SubscribeExConversations.Response response = new SubscribeExConversations.Response(reply);
                // The generic body is cast to the subscription response body so that
                // subscriptionId can be read.
                String subscriptionId = ((SubscribeExConversations.Response.Body) response.getBody()).subscriptionId;
                mController.mConnectionController.setSubscription(mBrandId, subscriptionId);
                // The flag is set only after a reply arrives, so a failed subscribe leaves it
                // unchanged.
                mController.mConnectionController.setFirstNotificationAfterSubscribe(mBrandId, true);
            }
        });
    }
}
