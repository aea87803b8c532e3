/*
 * Sends a consumer message as an ms.PublishEvent over the socket and moves the stored message to
 * SENT or ERROR by the outcome. Subclasses change only the event, through buildEvent. The envelope
 * with dialog, conversation and event ids is built from the current fields whenever the request
 * data is read. Both outcomes first remove the request from the controller's message timeout
 * queue, then update the message found by event id, brand and dialog.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.api.request.AbstractRequest;
import com.evdedex.api.response.model.ContentType;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.model.MessagingChatMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes a consumer message to a dialog:
 * {"type":"ms.PublishEvent","body":{"dialogId":..,"conversationId":..,"eventId":..,
 * "event":{"type":"ContentEvent","contentType":..,"message":..}}}. The reply acknowledges it
 * (the message becomes SENT); an error reply or no socket marks it ERROR.
 */
public class SendMessageRequest extends AmsSocketRequest {

    public static final String PUBLISH_EVENT_TYPE = "ms.PublishEvent";

    protected final Messaging mController;
    protected final String mBrandId;
    protected final String mTargetId;
    /**
     * Conversation and dialog ids are mutable, so a message queued under one id can be retargeted
     * before it is sent.
     */
    protected String mConversationId;
    protected String mDialogId;
    protected final String mEventId;
    protected String mMessage;

    public SendMessageRequest(Messaging controller, String brandId, String targetId, String conversationId, String dialogId, String eventId) {
        super(controller.mAccountsController.getConnectionUrl(brandId));
        mController = controller;
        mBrandId = brandId;
        mTargetId = targetId;
        mConversationId = conversationId;
        mDialogId = dialogId;
        mEventId = eventId;
    }

    public void setMessageContent(String message) {
        mMessage = message;
    }

    /**
     * Returns this so both setters can be chained; changing the dialog also changes which stored
     * message the reply later updates.
     */
    public SendMessageRequest setDialogId(String dialogId) {
        mDialogId = dialogId;
        return this;
    }

    public SendMessageRequest setConversationId(String conversationId) {
        mConversationId = conversationId;
        return this;
    }

    public String getEventId() {
        return mEventId;
    }

    public String getDialogId() {
        return mDialogId;
    }

    /**
     * The event object of the body.
     */
    protected JSONObject buildEvent() throws JSONException {
        // The default event is plain text carrying mMessage as is; subclasses replace the whole
        // object.
        JSONObject event = new JSONObject();
        event.put("type", "ContentEvent");
        event.put("contentType", ContentType.text_plain.getText());
        event.put("message", mMessage);
        return event;
    }

    @Override
    protected AbstractRequest getApiRequest() {
        // A fresh api request is made per call, so the body reflects the ids and content current
        // at that moment.
        return new AbstractRequest() {
            @Override
            public String getMessageType() {
                return PUBLISH_EVENT_TYPE;
            }

            @Override
            protected void putBody(JSONObject message) throws JSONException {
                params.put("dialogId", mDialogId);
                params.put("conversationId", mConversationId);
                params.put("eventId", mEventId);
                params.put("event", buildEvent());
                message.put("body", params);
            }
        };
    }

    @Override
    protected void onSuccess(JSONObject reply) {
        // Removes this request from the timeout queue, passing the long request id as an int,
        // before the state change.
        mController.amsMessages.mMessageTimeoutQueue.remove((int) getRequestId());
        mController.amsMessages.updateMessageState(mEventId, mBrandId, mDialogId, MessagingChatMessage.MessageState.SENT);
    }

    @Override
    protected void onError(Throwable error) {
        mController.amsMessages.mMessageTimeoutQueue.remove((int) getRequestId());
        // Reached both for an error reply and through onSendFailed, so a message that never left
        // the device is also marked ERROR.
        mController.amsMessages.updateMessageState(mEventId, mBrandId, mDialogId, MessagingChatMessage.MessageState.ERROR);
    }

    @Override
    public String toString() {
        return super.toString() + "{event " + mEventId + " to " + mDialogId + "}";
    }
}
