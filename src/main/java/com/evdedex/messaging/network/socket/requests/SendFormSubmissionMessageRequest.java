/*
 * Specializes the message send for a secure-form submission. Only buildEvent differs, so the
 * publish envelope, acknowledgement and error handling come from SendMessageRequest.
 */
package com.evdedex.messaging.network.socket.requests;

import com.evdedex.messaging.Messaging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Publishes that the consumer submitted a secure form: content type
 * "forms/secure-submission", message {"invitationId","submissionId","title"}.
 */
public class SendFormSubmissionMessageRequest extends SendMessageRequest {

    public static final String FORM_SUBMISSION = "forms/secure-submission";

    private final String mInvitationId;
    private final String mSubmissionId;

    public SendFormSubmissionMessageRequest(Messaging controller, String brandId, String targetId, String conversationId, String dialogId,
                                            String eventId, String message, String invitationId, String submissionId) {
        super(controller, brandId, targetId, conversationId, dialogId, eventId);
        // The message text is kept in the inherited mMessage and sent as the form's title rather
        // than as plain text.
        setMessageContent(message);
        mInvitationId = invitationId;
        mSubmissionId = submissionId;
    }

    @Override
    protected JSONObject buildEvent() throws JSONException {
        JSONObject form = new JSONObject();
        form.put("invitationId", mInvitationId);
        form.put("submissionId", mSubmissionId);
        form.put("title", mMessage);
        JSONObject event = new JSONObject();
        event.put("type", "ContentEvent");
        event.put("contentType", FORM_SUBMISSION);
        event.put("message", form);
        return event;
    }
}
