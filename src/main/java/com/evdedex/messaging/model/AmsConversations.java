/*
 * Keeps the brand's conversations in the SQLite conversations table and mirrors one current
 * conversation in a volatile field, so lookups by target id never touch the database. A
 * consumer-started conversation is first inserted as QUEUED under a temporary id, and its request
 * id joins a FIFO queue. When the server answers, updateCurrentConversationServerID inserts an
 * OPEN row under the server id and clears the temporary id; deleteTempConversationServerID removes
 * the temporary row as a separate step. Server updates create a new current conversation, change
 * the current one's TTR type and state, or close a conversation. The temporary id and the
 * request-id queue are guarded by the instance lock; the current conversation is a volatile
 * reference that readers copy into a local once.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.tables.ConversationsTable;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.Messaging;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The conversations store: the conversations table, plus the current (newest open) conversation
 * of the brand in memory. A conversation the consumer starts is QUEUED under a temporary id until
 * the server's id replaces it.
 */
public class AmsConversations {

    private static final String TAG = "AmsConversations";

    private final Messaging mController;
    /**
     * Read into a local before use, so a concurrent replacement cannot change the object between
     * the null check and the access that follows.
     */
    private volatile Conversation mCurrentConversation;
    /**
     * Request ids of consumer-started conversations awaiting the server's reply, in arrival order;
     * guarded by this.
     */
    private final Queue<Long> mPendingConversationRequestIds = new LinkedList<>();
    /**
     * Guarded by this; null when no queued conversation waits for its server id.
     */
    private String mTempConversationId;

    public AmsConversations(Messaging controller) {
        mController = controller;
    }

    /**
     * The writable database from the shared helper serves both reads and writes here.
     */
    private static SQLiteDatabase db() {
        return DBHelper.getInstance().getWritableDatabase();
    }

    /**
     * The limit "1" returns at most one row, and orderBy decides which one. The result is null
     * when nothing matches. The cursor is closed in finally even if building the Conversation
     * throws.
     */
    private static Conversation queryOne(String selection, String[] args, String orderBy) {
        Cursor cursor = db().query(ConversationsTable.TABLE_NAME, null, selection, args, null, null, orderBy, "1");
        try {
            return cursor.moveToFirst() ? new Conversation(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Loads the newest open conversation of the brand from the database into memory.
     */
    public Conversation loadCurrentConversation(String brandId) {
        // States are matched by enum ordinal, as stored, so reordering ConversationState would
        // stop matching existing rows. With two open rows started at 100 and 200, the one started
        // at 200 is chosen.
        Conversation conversation = queryOne(ConversationsTable.Key.BRAND_ID + "=? AND " + ConversationsTable.Key.STATE + " IN (?,?,?)",
                new String[]{brandId, String.valueOf(ConversationState.OPEN.ordinal()), String.valueOf(ConversationState.PENDING.ordinal()),
                        String.valueOf(ConversationState.QUEUED.ordinal())},
                ConversationsTable.Key.START_TIMESTAMP + " DESC");
        // Assigned even when the query found nothing, so a brand with no open conversation leaves
        // no current conversation in memory.
        mCurrentConversation = conversation;
        return conversation;
    }

    public boolean isConversationActive(String targetId) {
        Conversation conversation = mCurrentConversation;
        // False when nothing is loaded, when the current conversation belongs to another target,
        // or when it is not open.
        return conversation != null && conversation.getTargetId().equals(targetId) && conversation.isConversationOpen();
    }

    public Conversation getConversation(String targetId) {
        Conversation conversation = mCurrentConversation;
        // Only the in-memory current conversation is consulted; a stored but not current
        // conversation yields null.
        return conversation != null && conversation.getTargetId().equals(targetId) ? conversation : null;
    }

    public DataBaseCommand<Conversation> getConversationById(final String brandId, final String conversationId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Conversation>() {
            @Override
            public Conversation query() {
                // Null when no row has this brand and id.
                return queryOne(ConversationsTable.Key.BRAND_ID + "=? AND " + ConversationsTable.Key.CONVERSATION_ID + "=?",
                        new String[]{brandId, conversationId}, null);
            }
        });
    }

    public Conversation getNewestClosedConversation(String brandId) {
        // Newest by end timestamp, not start timestamp; null when the brand has no closed
        // conversation.
        return queryOne(ConversationsTable.Key.BRAND_ID + "=? AND " + ConversationsTable.Key.STATE + "=?",
                new String[]{brandId, String.valueOf(ConversationState.CLOSE.ordinal())}, ConversationsTable.Key.END_TIMESTAMP + " DESC");
    }

    /**
     * A new QUEUED conversation under a temporary id; the request id waits for the server's reply.
     */
    public void createQueuedConversation(String targetId, String brandId, String tempConversationId, long requestId) {
        Conversation conversation = new Conversation(targetId, brandId, tempConversationId, ConversationState.QUEUED, System.currentTimeMillis());
        conversation.setRequestId(requestId);
        // The temporary id and request id change in one locked block, the same lock that clear()
        // and the server-id reply take.
        synchronized (this) {
            mTempConversationId = tempConversationId;
            mPendingConversationRequestIds.add(requestId);
        }
        // Set before the insert, so in-memory lookups see the queued conversation even before its
        // row exists.
        mCurrentConversation = conversation;
        db().insert(ConversationsTable.TABLE_NAME, null, conversation.toContentValues());
    }

    public synchronized String getTempConversationId() {
        return mTempConversationId;
    }

    /**
     * Each id is handed out once; null when the queue is empty.
     */
    public synchronized Long dequeuePendingConversationRequestId() {
        return mPendingConversationRequestIds.poll();
    }

    public void updateConversationState(String targetId, String conversationId, ConversationState state) {
        Conversation current = mCurrentConversation;
        // The in-memory copy changes only when its id matches. The row update matches on
        // conversation id alone and changes no row when the id is unknown.
        if (current != null && conversationId.equals(current.getConversationId())) {
            current.setState(state);
        }
        ContentValues values = new ContentValues();
        values.put(ConversationsTable.Key.STATE, state.ordinal());
        db().update(ConversationsTable.TABLE_NAME, values, ConversationsTable.Key.CONVERSATION_ID + "=?", new String[]{conversationId});
    }

    /**
     * The server gave the queued conversation its id: the row is re-keyed and becomes the OPEN
     * current conversation.
     */
    public DataBaseCommand<Conversation> updateCurrentConversationServerID(final String tempConversationId, final ConversationData data) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Conversation>() {
            @Override
            public Conversation query() {
                // The temporary row supplies brand and target; when it is already gone, the server
                // data is used instead. A new row is inserted rather than the old one re-keyed, so
                // the temporary row stays until deleteTempConversationServerID runs.
                Conversation old = queryOne(ConversationsTable.Key.CONVERSATION_ID + "=?", new String[]{tempConversationId}, null);
                String brandId = old != null ? old.getBrandId() : data.brandId;
                String targetId = old != null ? old.getTargetId() : data.targetId;
                Conversation conversation = new Conversation(targetId, brandId, data.conversationId, ConversationState.OPEN,
                        data.startTs > 0 ? data.startTs : System.currentTimeMillis());
                conversation.setRequestId(data.requestId);
                if (data.conversationTTRType != null) {
                    conversation.setConversationTTRType(data.conversationTTRType);
                }
                db().insert(ConversationsTable.TABLE_NAME, null, conversation.toContentValues());
                mCurrentConversation = conversation;
                synchronized (AmsConversations.this) {
                    // Cleared only when it is still the id being replaced, so a newer queued
                    // conversation created meanwhile keeps its temporary id.
                    if (tempConversationId.equals(mTempConversationId)) {
                        mTempConversationId = null;
                    }
                }
                return conversation;
            }
        });
    }

    public DataBaseCommand<Void> deleteTempConversationServerID(final String tempConversationId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                db().delete(ConversationsTable.TABLE_NAME, ConversationsTable.Key.CONVERSATION_ID + "=?", new String[]{tempConversationId});
                return null;
            }
        });
    }

    /**
     * A conversation the server opened becomes the current one.
     */
    public Conversation createNewCurrentConversation(ConversationData data) {
        // A missing state defaults to OPEN. The start time is taken as given, unlike the paths
        // that substitute the current time for a non-positive one.
        Conversation conversation = new Conversation(data.targetId, data.brandId, data.conversationId,
                data.state == null ? ConversationState.OPEN : data.state, data.startTs);
        conversation.setRequestId(data.requestId);
        if (data.conversationTTRType != null) {
            conversation.setConversationTTRType(data.conversationTTRType);
        }
        // If the insert conflicts with a table constraint, the stored row stays as it was, while
        // memory still switches to the new object.
        db().insertWithOnConflict(ConversationsTable.TABLE_NAME, null, conversation.toContentValues(), SQLiteDatabase.CONFLICT_IGNORE);
        mCurrentConversation = conversation;
        return conversation;
    }

    /**
     * Takes the TTR type and state of an update of the current conversation.
     */
    public void updateCurrentConversation(ConversationData data) {
        Conversation current = mCurrentConversation;
        // Updates for any conversation other than the current one are ignored entirely.
        if (current == null || !data.conversationId.equals(current.getConversationId())) {
            return;
        }
        // Urgency is compared before and after the update, so an event fires only on a change.
        // URGENT to another type fires onConversationMarkedAsNormal. A null TTR type in the data,
        // or the same type again, fires nothing.
        boolean wasUrgent = current.getConversationTTRType() == com.evdedex.api.response.types.TTRType.URGENT;
        if (data.conversationTTRType != null) {
            current.setConversationTTRType(data.conversationTTRType);
        }
        if (data.state != null) {
            current.setState(data.state);
        }
        // The whole row is rewritten from the in-memory object, not just the changed columns.
        db().update(ConversationsTable.TABLE_NAME, current.toContentValues(), ConversationsTable.Key.CONVERSATION_ID + "=?",
                new String[]{current.getConversationId()});
        boolean isUrgent = current.getConversationTTRType() == com.evdedex.api.response.types.TTRType.URGENT;
        if (wasUrgent != isUrgent) {
            if (isUrgent) {
                mController.mEventsProxy.onConversationMarkedAsUrgent();
            } else {
                mController.mEventsProxy.onConversationMarkedAsNormal();
            }
        }
    }

    /**
     * Marks the conversation closed. The result is the closed conversation, or null when it was
     * unknown or already closed.
     */
    public DataBaseCommand<Conversation> updateClosedConversation(final ConversationData data, final boolean updateUI) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Conversation>() {
            @Override
            public Conversation query() {
                Conversation conversation = queryOne(ConversationsTable.Key.CONVERSATION_ID + "=?", new String[]{data.conversationId}, null);
                // For an unknown conversation, an OPEN row is inserted first when target and brand
                // are known, so the close below has a row to update; otherwise the result is null.
                if (conversation == null) {
                    if (data.targetId == null || data.brandId == null) {
                        return null;
                    }
                    conversation = new Conversation(data.targetId, data.brandId, data.conversationId, ConversationState.OPEN,
                            data.startTs > 0 ? data.startTs : System.currentTimeMillis());
                    db().insert(ConversationsTable.TABLE_NAME, null, conversation.toContentValues());
                } else if (conversation.getState() == ConversationState.CLOSE) {
                    return null;
                }
                conversation.setState(ConversationState.CLOSE);
                // The data's end time is used when positive, otherwise the current time.
                conversation.setEndTimestamp(data.endTs > 0 ? data.endTs : System.currentTimeMillis());
                conversation.setCloseReason(data.closeReason);
                db().update(ConversationsTable.TABLE_NAME, conversation.toContentValues(), ConversationsTable.Key.CONVERSATION_ID + "=?",
                        new String[]{data.conversationId});
                Conversation current = mCurrentConversation;
                // A matching current conversation is replaced by the closed object rather than
                // cleared, so it stays current in the CLOSE state.
                if (current != null && data.conversationId.equals(current.getConversationId())) {
                    mCurrentConversation = conversation;
                }
                // updateUI has no effect here other than this log line.
                LPMobileLog.d(TAG, "Closed conversation " + data.conversationId + " (updateUI=" + updateUI + ")");
                return conversation;
            }
        });
    }

    /**
     * With no open conversation, the host learns whether the brand is in its off hours (never
     * here: the off-hours schedule is not part of this SDK's settings).
     */
    public void notifyOffHoursStatus(String brandId) {
        // The reported value is false for every brand.
        mController.mEventsProxy.onOfflineHoursChanges(false);
    }

    public void clear() {
        // Resets memory only; stored rows are untouched.
        mCurrentConversation = null;
        synchronized (this) {
            mPendingConversationRequestIds.clear();
            mTempConversationId = null;
        }
    }
}
