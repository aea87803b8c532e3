/*
 * Holds one conversation's fields and converts them to and from a conversations-table row. Enum
 * fields are written as ordinals, with -1 for null. The cursor constructor maps any out-of-range
 * ordinal back to a default: CLOSE for state, NORMAL for TTR type and null for close reason. As a
 * result, a conversation saved with a null state reads back as CLOSE, while a null close reason
 * survives the round trip as null.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.database.tables.ConversationsTable;

import java.util.UUID;

/**
 * A row of the conversations table. State, TTR type and close reason are stored by ordinal
 * (-1 for none).
 */
public class Conversation {

    /**
     * Ids made by createTempConversationId are this prefix followed by a random UUID.
     */
    public static final String TEMP_PREFIX = "TEMP_CONVERSATION_";

    private String mConversationId;
    private String mBrandId;
    private String mTargetId;
    private ConversationState mState;
    /**
     * A conversation built from plain values starts with the NORMAL TTR type, -1 request id, -1
     * end timestamp and -1 unread count. These -1 values are written to the row as they are.
     */
    private TTRType mConversationTTRType = TTRType.NORMAL;
    private long mRequestId = -1;
    private long mStartTimestamp;
    private long mEndTimestamp = -1;
    private CloseReason mCloseReason;
    private int mUnreadMessages = -1;

    public Conversation(String targetId, String brandId, String conversationId, ConversationState state, long startTimestamp) {
        mTargetId = targetId;
        mBrandId = brandId;
        mConversationId = conversationId;
        mState = state;
        mStartTimestamp = startTimestamp;
    }

    /**
     * Requires a cursor positioned on a row that has every column read here; getColumnIndexOrThrow
     * throws if one is missing.
     */
    public Conversation(Cursor cursor) {
        mConversationId = cursor.getString(cursor.getColumnIndexOrThrow(ConversationsTable.Key.CONVERSATION_ID));
        mBrandId = cursor.getString(cursor.getColumnIndexOrThrow(ConversationsTable.Key.BRAND_ID));
        mTargetId = cursor.getString(cursor.getColumnIndexOrThrow(ConversationsTable.Key.TARGET_ID));
        int state = cursor.getInt(cursor.getColumnIndexOrThrow(ConversationsTable.Key.STATE));
        // Example: a stored -1, or any value at or above the number of states, gives CLOSE.
        mState = state >= 0 && state < ConversationState.values().length ? ConversationState.values()[state] : ConversationState.CLOSE;
        int ttr = cursor.getInt(cursor.getColumnIndexOrThrow(ConversationsTable.Key.TTR_TYPE));
        mConversationTTRType = ttr >= 0 && ttr < TTRType.values().length ? TTRType.values()[ttr] : TTRType.NORMAL;
        mRequestId = cursor.getLong(cursor.getColumnIndexOrThrow(ConversationsTable.Key.REQUEST_ID));
        mStartTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow(ConversationsTable.Key.START_TIMESTAMP));
        mEndTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow(ConversationsTable.Key.END_TIMESTAMP));
        int reason = cursor.getInt(cursor.getColumnIndexOrThrow(ConversationsTable.Key.CLOSE_REASON));
        // The -1 written for a null reason reads back as null here.
        mCloseReason = reason >= 0 && reason < CloseReason.values().length ? CloseReason.values()[reason] : null;
        mUnreadMessages = cursor.getInt(cursor.getColumnIndexOrThrow(ConversationsTable.Key.UNREAD_MESSAGES_COUNT));
    }

    /**
     * Writes every field, so an update made with these values overwrites all stored columns,
     * including -1 placeholders.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(ConversationsTable.Key.CONVERSATION_ID, mConversationId);
        values.put(ConversationsTable.Key.BRAND_ID, mBrandId);
        values.put(ConversationsTable.Key.TARGET_ID, mTargetId);
        values.put(ConversationsTable.Key.STATE, mState == null ? -1 : mState.ordinal());
        values.put(ConversationsTable.Key.TTR_TYPE, mConversationTTRType == null ? -1 : mConversationTTRType.ordinal());
        values.put(ConversationsTable.Key.REQUEST_ID, mRequestId);
        values.put(ConversationsTable.Key.START_TIMESTAMP, mStartTimestamp);
        values.put(ConversationsTable.Key.END_TIMESTAMP, mEndTimestamp);
        values.put(ConversationsTable.Key.CLOSE_REASON, mCloseReason == null ? -1 : mCloseReason.ordinal());
        values.put(ConversationsTable.Key.UNREAD_MESSAGES_COUNT, mUnreadMessages);
        return values;
    }

    public static String createTempConversationId() {
        return TEMP_PREFIX + UUID.randomUUID();
    }

    public String getConversationId() {
        return mConversationId;
    }

    public void setConversationId(String conversationId) {
        mConversationId = conversationId;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public ConversationState getState() {
        return mState;
    }

    public void setState(ConversationState state) {
        mState = state;
    }

    /**
     * OPEN, PENDING and QUEUED count as open; any other state, and a null state, do not.
     */
    public boolean isConversationOpen() {
        return mState == ConversationState.OPEN || mState == ConversationState.PENDING || mState == ConversationState.QUEUED;
    }

    public TTRType getConversationTTRType() {
        return mConversationTTRType;
    }

    public void setConversationTTRType(TTRType ttrType) {
        mConversationTTRType = ttrType;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public void setRequestId(long requestId) {
        mRequestId = requestId;
    }

    public long getStartTimestamp() {
        return mStartTimestamp;
    }

    public long getEndTimestamp() {
        return mEndTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        mEndTimestamp = endTimestamp;
    }

    public CloseReason getCloseReason() {
        return mCloseReason;
    }

    public void setCloseReason(CloseReason closeReason) {
        mCloseReason = closeReason;
    }

    public int getUnreadMessages() {
        return mUnreadMessages;
    }

    public void setUnreadMessages(int unreadMessages) {
        mUnreadMessages = unreadMessages;
    }

    @Override
    public String toString() {
        return "Conversation{" + mConversationId + ", " + mState + "}";
    }
}
