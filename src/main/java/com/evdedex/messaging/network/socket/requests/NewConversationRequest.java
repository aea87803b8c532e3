/*
 * Sends the socket request that asks for a new conversation for a brand, tied to a locally queued
 * conversation and dialog known only by temporary ids. Success only logs the server's conversation
 * id. Any failure, including a send that never reached the socket, resets both temporary records
 * to QUEUED through the controller.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.api.request.RequestConversation;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.Messaging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for a new conversation (cm.RequestConversation, body brandId). It carries the
 * request id of the queued conversation so the server's change notification can be matched. When
 * it fails, the queued conversation and dialog go back to QUEUED so they are asked for again.
 */
public class NewConversationRequest extends AmsSocketRequest {

    private static final String TAG = "NewConversationRequest";

    private final Messaging mController;
    private final String mTargetId;
    private final String mBrandId;
    private final String mTempConversationId;
    private final String mTempDialogId;
    private final RequestConversation mRequest;

    public NewConversationRequest(Messaging controller, String targetId, String brandId, String tempConversationId, String tempDialogId, long requestId) {
        // The socket URL is resolved once here, from the brand's connection URL.
        super(controller.mAccountsController.getConnectionUrl(brandId));
        mController = controller;
        mTargetId = targetId;
        mBrandId = brandId;
        mTempConversationId = tempConversationId;
        mTempDialogId = tempDialogId;
        // Overwrites the inherited request id with the caller's, so the request carries the id the
        // queued conversation was stored with.
        mRequestId = requestId;
        mRequest = new RequestConversation() {
            @Override
            protected void putBody(JSONObject message) throws JSONException {
                // params is the api request's inherited body object; only brandId is added before
                // it becomes the body.
                params.put("brandId", mBrandId);
                message.put("body", params);
            }
        };
    }

    @Override
    protected AbstractRequest getApiRequest() {
        return mRequest;
    }

    @Override
    protected void onSuccess(JSONObject reply) throws JSONException {
        RequestConversation.Response response = new RequestConversation.Response(reply);
        // No local state changes here; the temporary conversation and dialog are left as they are.
        LPMobileLog.d(TAG, "Server created conversation " + response.getBody().conversationId);
    }

    @Override
    protected void onError(Throwable error) {
        LPMobileLog.w(TAG, "Conversation request failed: " + error.getMessage());
        // Uses the temporary ids given to the constructor, since no server ids exist for them yet.
        mController.amsConversations.updateConversationState(mTargetId, mTempConversationId, ConversationState.QUEUED);
        mController.amsDialogs.updateDialogState(mTargetId, mTempDialogId, DialogState.QUEUED);
    }
}
