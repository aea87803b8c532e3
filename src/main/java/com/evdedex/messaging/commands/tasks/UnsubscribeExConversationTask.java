/*
 * Reads the brand's stored subscription id and sends an unsubscribe for it. When no id is stored,
 * it succeeds without any request, and the reply's content is never used.
 */
package com.evdedex.messaging.commands.tasks;

import com.evdedex.api.request.UnsubscribeExConversations;
import com.evdedex.infra.network.socket.SocketManager;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;

import org.json.JSONObject;

/**
 * Ends the conversation subscription of an earlier session, if there is one.
 */
public class UnsubscribeExConversationTask extends BaseAmsSocketConnectionTask {

    private final Messaging mController;

    public UnsubscribeExConversationTask(Messaging controller) {
        mController = controller;
    }

    @Override
    public void execute() {
        String subscriptionId = mController.mConnectionController.getSubscriptionId(mBrandId);
        // With no stored id there is nothing to end, so the task succeeds without touching the
        // socket.
        if (subscriptionId == null) {
            mCallback.onTaskSuccess();
            return;
        }
        SocketManager.getInstance().send(new SocketTaskRequest(mController.mAccountsController.getConnectionUrl(mBrandId),
                new UnsubscribeExConversations(subscriptionId), SocketTaskType.UNSUBSCRIBE_EX_CONVERSATIONS, mCallback) {
            // Success needs no reply data; SocketTaskRequest reports it after this empty method
            // returns.
            @Override
            protected void onReply(JSONObject reply) {
            }
        });
    }
}
