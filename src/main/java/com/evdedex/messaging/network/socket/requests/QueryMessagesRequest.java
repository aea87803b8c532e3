/*
 * Queries one dialog's message history over the socket and stores the returned events like live
 * ones. The constructor fixes the dialog and the newer-than sequence. Optional setters adjust the
 * older-than sequence, page size, UI flag and callback; they must run before sending, since the
 * api request is built from the fields at send time.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.api.request.QueryMessages;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.tasks.BaseAmsSocketConnectionCallback;
import com.evdedex.messaging.network.socket.MessagingEventNotificationHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the messages of a dialog newer than a sequence (at most maxSize, older than a
 * sequence when set); the events of the reply are stored like live events.
 */
public class QueryMessagesRequest extends AmsSocketRequest {

    private final Messaging mController;
    private final String mBrandId;
    private final String mDialogId;
    private final int mNewerThanSequence;
    /**
     * Both optional limits start at -1 and are passed to QueryMessages unchanged when no setter is
     * called.
     */
    private int mOlderThanSequence = -1;
    private int mMaxSize = -1;
    private boolean mShouldUpdateUI = true;
    private BaseAmsSocketConnectionCallback mCallback;

    public QueryMessagesRequest(Messaging controller, String brandId, String consumerId, String dialogId, int newerThanSequence) {
        super(controller.mAccountsController.getConnectionUrl(brandId));
        mController = controller;
        mBrandId = brandId;
        mDialogId = dialogId;
        mNewerThanSequence = newerThanSequence;
    }

    public void setOlderThanSequenceId(int olderThanSequence) {
        mOlderThanSequence = olderThanSequence;
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = maxSize;
    }

    public void setShouldUpdateUI(boolean shouldUpdateUI) {
        mShouldUpdateUI = shouldUpdateUI;
    }

    public void setResponseCallBack(BaseAmsSocketConnectionCallback callback) {
        mCallback = callback;
    }

    @Override
    protected AbstractRequest getApiRequest() {
        // A new QueryMessages is built on each call, so setters that run before sending are
        // reflected in the body.
        return new QueryMessages(mDialogId, mMaxSize, mOlderThanSequence, mNewerThanSequence);
    }

    @Override
    protected void onSuccess(JSONObject reply) throws JSONException {
        QueryMessages.Response response = new QueryMessages.Response(reply);
        // A JSONException from parsing the reply is caught by the base handler and turned into
        // onError, so the callback then gets a task error instead of success.
        MessagingEventNotificationHandler.storeEvents(mController, mBrandId, response.getBody(), mShouldUpdateUI);
        if (mCallback != null) {
            mCallback.onTaskSuccess();
        }
    }

    @Override
    protected void onError(Throwable error) {
        // Failures are reported as a QUERY_MESSAGES task, the same type the HTTP history command
        // uses.
        if (mCallback != null) {
            mCallback.onTaskError(SocketTaskType.QUERY_MESSAGES, error);
        }
    }
}
