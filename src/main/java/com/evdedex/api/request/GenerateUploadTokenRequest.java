/*
 * Requests an upload token for a secure form over the socket. getApiRequest supplies the message,
 * whose body holds the dialog, form and invitation ids, and the reply hooks pass the outcome to
 * the callback set through setResponseCallBack. If no callback is set, both success and error
 * results are dropped.
 */
package com.evdedex.api.request;

import com.evdedex.messaging.network.socket.requests.AmsSocketRequest;
import com.evdedex.infra.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for an upload token for a secure form of a dialog ("ms.GenerateUploadToken", body
 * dialogId, formId, invitationId, type "SecureForm"). The callback gets the reply's body.token.
 */
public class GenerateUploadTokenRequest extends AmsSocketRequest {

    public static final String TYPE = "ms.GenerateUploadToken";

    private final String mDialogId;
    private final String mFormId;
    private final String mInvitationId;
    /**
     * This is a raw ICallback, hence the unchecked warnings below; if it is set only after the
     * reply arrives, the result is lost.
     */
    private ICallback mCallback;

    public GenerateUploadTokenRequest(String socketUrl, String dialogId, String formId, String invitationId) {
        super(socketUrl);
        mDialogId = dialogId;
        mFormId = formId;
        mInvitationId = invitationId;
    }

    public void setResponseCallBack(ICallback callback) {
        mCallback = callback;
    }

    @Override
    protected AbstractRequest getApiRequest() {
        return new AbstractRequest() {
            @Override
            public String getMessageType() {
                return TYPE;
            }

            @Override
            protected void putBody(JSONObject message) throws JSONException {
                params.put("dialogId", mDialogId);
                params.put("formId", mFormId);
                params.put("invitationId", mInvitationId);
                params.put("type", "SecureForm");
                message.put("body", params);
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onSuccess(JSONObject reply) throws JSONException {
        // A reply without body or body.token throws JSONException here, before the callback runs.
        String token = reply.getJSONObject("body").getString("token");
        if (mCallback != null) {
            mCallback.onSuccess(token);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onError(Throwable error) {
        if (mCallback != null) {
            mCallback.onError(error);
        }
    }
}
