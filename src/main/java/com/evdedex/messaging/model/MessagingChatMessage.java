/*
 * Extends the base Message with what messaging needs: the kind of message, its delivery state, the
 * server sequence, the content type, the encryption version and a local id. The short constructor
 * leaves the sequence at -1 and the content type at plain text; the long one chains to it and then
 * sets both. The message type cannot change after creation, while state, content type, local id
 * and dialog id have setters.
 */
package com.evdedex.messaging.model;

import com.evdedex.api.response.model.ContentType;
import com.evdedex.infra.model.Message;
import com.evdedex.infra.utils.EncryptionVersion;

/**
 * A chat message as stored in the messages table (type and status are stored by ordinal).
 */
public class MessagingChatMessage extends Message {

    /**
     * Where these values are kept by ordinal, adding constants at the end keeps existing stored
     * rows valid; inserting or reordering constants shifts their meaning.
     */
    public enum MessageType {
        CONSUMER,
        CONSUMER_MASKED,
        CONSUMER_URL,
        CONSUMER_FORM,
        CONSUMER_IMAGE,
        CONSUMER_IMAGE_MASKED,
        CONSUMER_VOICE,
        AGENT,
        AGENT_URL,
        SYSTEM_RESOLVED,
        SYSTEM_MASKED,
        SYSTEM_DIALOG_RESOLVED,
        PUBLISH
    }

    /**
     * The same ordinal rule applies to these states.
     */
    public enum MessageState {
        PENDING,
        SENT,
        RECEIVED,
        READ,
        ERROR,
        QUEUED,
        OFFLINE
    }

    private MessageType mMessageType;
    private MessageState mMessageState;
    /**
     * -1 until a sequence is given through the long constructor.
     */
    private int mServerSequence = -1;
    private String mContentType = ContentType.text_plain.getText();
    private EncryptionVersion mEncryptionVersion;
    /**
     * -1 until it is set through setLocalId.
     */
    private long mLocalId = -1;

    public MessagingChatMessage(String originatorId, String message, long timeStamp, String dialogId, String eventId,
                                MessageType messageType, MessageState messageState, EncryptionVersion encryptionVersion) {
        super(originatorId, message, timeStamp, dialogId, eventId);
        mMessageType = messageType;
        mMessageState = messageState;
        mEncryptionVersion = encryptionVersion;
    }

    public MessagingChatMessage(String originatorId, String message, long timeStamp, String dialogId, String eventId,
                                MessageType messageType, MessageState messageState, int serverSequence, String contentType,
                                EncryptionVersion encryptionVersion) {
        // Chaining first sets type, state and encryption; the two lines below then replace the
        // defaults for sequence and content type.
        this(originatorId, message, timeStamp, dialogId, eventId, messageType, messageState, encryptionVersion);
        mServerSequence = serverSequence;
        mContentType = contentType;
    }

    public MessageType getMessageType() {
        return mMessageType;
    }

    public MessageState getMessageState() {
        return mMessageState;
    }

    public void setMessageState(MessageState messageState) {
        mMessageState = messageState;
    }

    public int getServerSequence() {
        return mServerSequence;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public EncryptionVersion getEncryptionVersion() {
        return mEncryptionVersion;
    }

    public long getLocalId() {
        return mLocalId;
    }

    public void setLocalId(long localId) {
        mLocalId = localId;
    }

    public void setDialogId(String dialogId) {
        // Writes the inherited dialog id field, so a message can be moved to another dialog id
        // after it is created.
        mDialogId = dialogId;
    }

    @Override
    public String toString() {
        return "MessagingChatMessage{" + mEventId + ", " + mMessageType + ", " + mMessageState + ", seq=" + mServerSequence + "}";
    }
}
