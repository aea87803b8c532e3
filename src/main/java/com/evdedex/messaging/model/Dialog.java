/*
 * Represents one dialog of a conversation and maps it to and from a row of the dialogs table: the
 * Cursor constructor reads a row and toContentValues writes one, with state and close reason kept
 * as enum ordinals. A dialog can carry an id from createTempDialogId and be given another through
 * setDialogId. Outgoing requests collect in its PendingDialogData, whose methods are synchronized
 * so several threads can add to and read it. Two dialogs are equal when their ids are equal.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.messaging.network.socket.requests.SendMessageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A row of the dialogs table. Messages sent while the dialog waits for its server id are kept in
 * its pending data and sent once the id arrives.
 */
public class Dialog {

    /**
     * Every id made by createTempDialogId starts with this prefix.
     */
    public static final String TEMP_PREFIX = "TEMP_DIALOG_";

    public static class PendingDialogData {
        private final List<SendMessageRequest> mPendingMessages = new ArrayList<>();

        public synchronized void addPendingMessage(SendMessageRequest request) {
            mPendingMessages.add(request);
        }

        public synchronized List<SendMessageRequest> getPendingMessages() {
            // Returns a copy, so a caller can iterate over it while other threads keep adding
            // without a ConcurrentModificationException.
            return new ArrayList<>(mPendingMessages);
        }

        /**
         * Empties the queue; copies already handed out keep their items.
         */
        public synchronized void clear() {
            mPendingMessages.clear();
        }
    }

    private String mDialogId;
    private String mConversationId;
    private String mBrandId;
    private String mTargetId;
    /**
     * The MAIN and MESSAGING defaults apply only to the first constructor; rows read by the Cursor
     * constructor take their stored values.
     */
    private String mDialogType = "MAIN";
    private String mChannelType = "MESSAGING";
    private String mAssignedAgentId;
    private DialogState mState;
    /**
     * -1 means not set for the numeric fields here, and toContentValues writes it unchanged.
     */
    private long mRequestId = -1;
    private long mStartTimestamp;
    private long mEndTimestamp = -1;
    private CloseReason mCloseReason;
    private int mLastServerSequence = -1;
    private int mUnreadMessages = -1;
    /**
     * Every dialog starts with its own empty pending queue, which setPendingData can swap out.
     */
    private PendingDialogData mPendingData = new PendingDialogData();

    public Dialog(String targetId, String brandId, String conversationId, String dialogId, DialogState state, long startTimestamp) {
        mTargetId = targetId;
        mBrandId = brandId;
        mConversationId = conversationId;
        mDialogId = dialogId;
        mState = state;
        mStartTimestamp = startTimestamp;
    }

    public Dialog(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
        // cursor must include every dialogs-table column read here.
        mDialogId = cursor.getString(cursor.getColumnIndexOrThrow(DialogsTable.Key.DIALOG_ID));
        mConversationId = cursor.getString(cursor.getColumnIndexOrThrow(DialogsTable.Key.CONVERSATION_ID));
        mBrandId = cursor.getString(cursor.getColumnIndexOrThrow(DialogsTable.Key.BRAND_ID));
        mTargetId = cursor.getString(cursor.getColumnIndexOrThrow(DialogsTable.Key.TARGET_ID));
        mDialogType = cursor.getString(cursor.getColumnIndexOrThrow(DialogsTable.Key.DIALOG_TYPE));
        mChannelType = cursor.getString(cursor.getColumnIndexOrThrow(DialogsTable.Key.CHANNEL_TYPE));
        mAssignedAgentId = cursor.getString(cursor.getColumnIndexOrThrow(DialogsTable.Key.ASSIGNED_AGENT_ID));
        int state = cursor.getInt(cursor.getColumnIndexOrThrow(DialogsTable.Key.STATE));
        // Out-of-range ordinals fall back to CLOSE; e.g. the -1 that toContentValues writes for a
        // null state reads back as CLOSE, not as null.
        mState = state >= 0 && state < DialogState.values().length ? DialogState.values()[state] : DialogState.CLOSE;
        mRequestId = cursor.getLong(cursor.getColumnIndexOrThrow(DialogsTable.Key.REQUEST_ID));
        mStartTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow(DialogsTable.Key.START_TIMESTAMP));
        mEndTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow(DialogsTable.Key.END_TIMESTAMP));
        int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DialogsTable.Key.CLOSE_REASON));
        // Unlike the state, an out-of-range close reason, including the -1 written for null, reads
        // back as null.
        mCloseReason = reason >= 0 && reason < CloseReason.values().length ? CloseReason.values()[reason] : null;
        mLastServerSequence = cursor.getInt(cursor.getColumnIndexOrThrow(DialogsTable.Key.LAST_SERVER_SEQUENCE));
        mUnreadMessages = cursor.getInt(cursor.getColumnIndexOrThrow(DialogsTable.Key.UNREAD_MESSAGES_COUNT));
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(DialogsTable.Key.DIALOG_ID, mDialogId);
        values.put(DialogsTable.Key.CONVERSATION_ID, mConversationId);
        values.put(DialogsTable.Key.BRAND_ID, mBrandId);
        values.put(DialogsTable.Key.TARGET_ID, mTargetId);
        values.put(DialogsTable.Key.DIALOG_TYPE, mDialogType);
        values.put(DialogsTable.Key.CHANNEL_TYPE, mChannelType);
        values.put(DialogsTable.Key.ASSIGNED_AGENT_ID, mAssignedAgentId);
        // Storing ordinals ties rows to the order in which the enums are declared; reordering
        // DialogState or CloseReason constants changes what existing rows mean.
        values.put(DialogsTable.Key.STATE, mState == null ? -1 : mState.ordinal());
        values.put(DialogsTable.Key.REQUEST_ID, mRequestId);
        values.put(DialogsTable.Key.START_TIMESTAMP, mStartTimestamp);
        values.put(DialogsTable.Key.END_TIMESTAMP, mEndTimestamp);
        values.put(DialogsTable.Key.CLOSE_REASON, mCloseReason == null ? -1 : mCloseReason.ordinal());
        values.put(DialogsTable.Key.LAST_SERVER_SEQUENCE, mLastServerSequence);
        values.put(DialogsTable.Key.UNREAD_MESSAGES_COUNT, mUnreadMessages);
        return values;
    }

    public static String createTempDialogId() {
        // The prefix followed by a 36-character random UUID string.
        return TEMP_PREFIX + UUID.randomUUID();
    }

    public String getDialogId() {
        return mDialogId;
    }

    public void setDialogId(String dialogId) {
        // equals and hashCode depend on the id, so take the dialog out of hash-based collections
        // before calling this and put it back afterwards.
        mDialogId = dialogId;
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

    public String getDialogType() {
        return mDialogType;
    }

    public String getChannelType() {
        return mChannelType;
    }

    public void setChannelType(String channelType) {
        mChannelType = channelType;
    }

    public String getAssignedAgentId() {
        return mAssignedAgentId;
    }

    public void setAssignedAgentId(String assignedAgentId) {
        mAssignedAgentId = assignedAgentId;
    }

    public DialogState getState() {
        return mState;
    }

    public void setState(DialogState state) {
        mState = state;
    }

    public boolean isOpen() {
        // PENDING and QUEUED dialogs count as open along with OPEN; every other state, and null,
        // counts as closed.
        return mState == DialogState.OPEN || mState == DialogState.PENDING || mState == DialogState.QUEUED;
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

    public int getLastServerSequence() {
        return mLastServerSequence;
    }

    public void setLastServerSequence(int lastServerSequence) {
        mLastServerSequence = lastServerSequence;
    }

    public int getUnreadMessages() {
        return mUnreadMessages;
    }

    public PendingDialogData getPendingData() {
        return mPendingData;
    }

    public void setPendingData(PendingDialogData pendingData) {
        // Replaces the whole queue object; requests already in the old one stay there.
        mPendingData = pendingData;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id is compared, so a copy reloaded from the table with a newer state equals the
        // in-memory dialog; a dialog with a null id equals no other.
        return o instanceof Dialog && mDialogId != null && mDialogId.equals(((Dialog) o).mDialogId);
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing the id alone, giving 0 when the id is null.
        return mDialogId == null ? 0 : mDialogId.hashCode();
    }

    @Override
    public String toString() {
        return "Dialog{" + mDialogId + " of " + mConversationId + ", " + mState + ", seq=" + mLastServerSequence + "}";
    }
}
