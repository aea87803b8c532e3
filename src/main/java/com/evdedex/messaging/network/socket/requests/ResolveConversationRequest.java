/*
 * Sends the update that sets a conversation's state to CLOSE over the socket, and reports the
 * outcome to an optional callback set after construction.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.api.request.UpdateConversationField;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.infra.ICallback;

import org.json.JSONObject;

/**
 * Asks the server to close (resolve) the conversation; the callback gets the conversation id.
 */
public class ResolveConversationRequest extends AmsSocketRequest {

    private final String mConversationId;
    private final UpdateConversationField mRequest;
    private ICallback<String, Throwable> mCallback;

    public ResolveConversationRequest(String socketUrl, String conversationId) {
        super(socketUrl);
        mConversationId = conversationId;
        // The field update is built once, so the conversation id cannot change after construction.
        mRequest = new UpdateConversationField(conversationId, UpdateConversationField.CONVERSATION_STATE_FIELD(), ConversationState.CLOSE);
    }

    /**
     * Optional; without it, the reply and any failure are not reported anywhere.
     */
    public void setResponseCallBack(ICallback<String, Throwable> callback) {
        mCallback = callback;
    }

    @Override
    protected AbstractRequest getApiRequest() {
        return mRequest;
    }

    @Override
    protected void onSuccess(JSONObject reply) {
        if (mCallback != null) {
            // The callback gets the id this request was built with, not anything read from the
            // reply.
            mCallback.onSuccess(mConversationId);
        }
    }

    @Override
    protected void onError(Throwable error) {
        if (mCallback != null) {
            mCallback.onError(error);
        }
    }
}
