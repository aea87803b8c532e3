/*
 * Sends a conversation field update that sets the response-time class to the given TTRType over
 * the socket, and reports the result to the callback passed in.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.api.request.UpdateConversationField;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.ICallback;

import org.json.JSONObject;

/**
 * Changes the conversation's response-time class (TTRField): URGENT for "mark as urgent",
 * NORMAL to undo it. The callback gets the conversation id.
 */
public class UpdateTTRRequest extends AmsSocketRequest {

    private final String mConversationId;
    private final UpdateConversationField mRequest;
    /**
     * Unlike the resolve request, the callback is fixed at construction; a null one leaves the
     * outcome unreported.
     */
    private final ICallback<String, Throwable> mCallback;

    public UpdateTTRRequest(String socketUrl, String conversationId, TTRType ttrType, ICallback<String, Throwable> callback) {
        super(socketUrl);
        mConversationId = conversationId;
        mCallback = callback;
        // The field update is built once from the constructor arguments, so each send carries the
        // same type.
        mRequest = new UpdateConversationField(conversationId, UpdateConversationField.TTR_FIELD, ttrType, 0);
    }

    @Override
    protected AbstractRequest getApiRequest() {
        return mRequest;
    }

    @Override
    protected void onSuccess(JSONObject reply) {
        if (mCallback != null) {
            // Success hands back the conversation id given to the constructor; the reply's body is
            // not read.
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
