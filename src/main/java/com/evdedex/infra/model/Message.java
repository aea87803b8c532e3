/*
 * Holds one chat message's sender id, text, timestamp, dialog id and event id. The constructor
 * sets them once and the getters read them. The fields are protected, so subclasses and classes of
 * this package can also reach them directly.
 */
package com.evdedex.infra.model;

/**
 * A message as the conversation screen shows it.
 */
public class Message {

    protected String mOriginatorId;
    protected String mMessage;
    protected long mTimeStamp;
    protected String mDialogId;
    protected String mEventId;

    public Message(String originatorId, String message, long timeStamp, String dialogId, String eventId) {
        mOriginatorId = originatorId;
        mMessage = message;
        mTimeStamp = timeStamp;
        mDialogId = dialogId;
        mEventId = eventId;
    }

    public String getOriginatorId() {
        return mOriginatorId;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public String getDialogId() {
        return mDialogId;
    }

    public String getEventId() {
        return mEventId;
    }
}
