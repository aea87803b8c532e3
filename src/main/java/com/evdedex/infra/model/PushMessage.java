/*
 * A value object that the constructor fills once with the brand, conversation, sender, text and
 * unread count of one push. Every field is final and is only read through getters.
 */
package com.evdedex.infra.model;

/**
 * A chat push as the SDK parses it: who sent it, the text, and how many messages are unread.
 */
public class PushMessage {

    private final String mBrandId;
    private final String mConversationId;
    private final String mFrom;
    private final String mMessage;
    /**
     * The unread count as the push carried it. getCurrentUnreadMessgesCounter returns it
     * unchanged.
     */
    private final int mCurrentUnreadMessagesCounter;

    public PushMessage(String brandId, String conversationId, String from, String message, int currentUnreadMessagesCounter) {
        mBrandId = brandId;
        mConversationId = conversationId;
        mFrom = from;
        mMessage = message;
        mCurrentUnreadMessagesCounter = currentUnreadMessagesCounter;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getCurrentUnreadMessgesCounter() {
        return mCurrentUnreadMessagesCounter;
    }
}
