/*
 * Stores chat messages and their states in SQLite and tells listeners about changes through a
 * local broadcast that carries a dialog id, or null when a change is not tied to one dialog.
 * Messages become rows through toValues, which encrypts the text with the message's encryption
 * version and stores that version. They come back through fromCursor, which decrypts with the
 * stored version. Most methods return a command wrapping one query; the two updateMessageState
 * overloads execute theirs at once, and getUnreadCount queries directly on the calling thread.
 * States, types and versions are stored by ordinal, so reordering those enums changes what stored
 * rows mean.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.evdedex.infra.controller.DBEncryptionHelper;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.database.tables.MessagesTable;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.LocalBroadcast;
import com.evdedex.messaging.Messaging;
import com.evdedex.messaging.network.MessageTimeoutQueue;

import java.util.ArrayList;

/**
 * The messages store (messages table). Every change is announced with the local broadcast
 * BROADCAST_MESSAGES_UPDATED (extra "dialogId" when known) so a screen can reload.
 */
public class AmsMessages {

    /**
     * Action sent after message rows change; listeners read EXTRA_DIALOG_ID to find the dialog,
     * and a null value there means the change is not tied to one dialog.
     */
    public static final String BROADCAST_MESSAGES_UPDATED = "BROADCAST_MESSAGES_UPDATED";
    public static final String BROADCAST_EX_CONVERSATION_HANDLED = "BROADCAST_EX_CONVERSATION_HANDLED";
    public static final String EXTRA_DIALOG_ID = "dialogId";

    private final Messaging mController;
    public final MessageTimeoutQueue mMessageTimeoutQueue;

    public AmsMessages(Messaging controller) {
        mController = controller;
        mMessageTimeoutQueue = new MessageTimeoutQueue(this);
    }

    private static SQLiteDatabase db() {
        return DBHelper.getInstance().getWritableDatabase();
    }

    /**
     * Puts the dialog id into the extras even when it is null, so the key is always present and a
     * null value stands for an unknown or mixed dialog.
     */
    private static void notifyUpdated(String dialogId) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_DIALOG_ID, dialogId);
        LocalBroadcast.sendBroadcast(BROADCAST_MESSAGES_UPDATED, extras);
    }

    /**
     * A null encryption version is stored as NONE and a null text as an empty string before
     * encryption, so the row's version column matches how its text was encrypted. Message type and
     * state must be non-null, because their ordinals are read directly.
     */
    private static ContentValues toValues(MessagingChatMessage message) {
        ContentValues values = new ContentValues();
        EncryptionVersion version = message.getEncryptionVersion() == null ? EncryptionVersion.NONE : message.getEncryptionVersion();
        values.put(MessagesTable.KEY_EVENT_ID, message.getEventId());
        values.put(MessagesTable.KEY_SERVER_SEQUENCE, message.getServerSequence());
        values.put(MessagesTable.KEY_DIALOG_ID, message.getDialogId());
        values.put(MessagesTable.KEY_TEXT, DBEncryptionHelper.encrypt(version, message.getMessage() == null ? "" : message.getMessage()));
        values.put(MessagesTable.KEY_CONTENT_TYPE, message.getContentType());
        values.put(MessagesTable.KEY_MESSAGE_TYPE, message.getMessageType().ordinal());
        values.put(MessagesTable.KEY_STATUS, message.getMessageState().ordinal());
        values.put(MessagesTable.KEY_ORIGINATOR_ID, message.getOriginatorId());
        values.put(MessagesTable.KEY_TIMESTAMP, message.getTimeStamp());
        values.put(MessagesTable.KEY_ENCRYPTION_VERSION, version.ordinal());
        return values;
    }

    /**
     * Rebuilds a message from a row holding every messages-table column used here plus _id, which
     * becomes the local id. Type and state are indexed straight into their enum values, so a
     * stored ordinal outside the enum throws an ArrayIndexOutOfBoundsException instead of falling
     * back to a default.
     */
    static MessagingChatMessage fromCursor(Cursor cursor) {
        EncryptionVersion version = EncryptionVersion.fromInt(cursor.getInt(cursor.getColumnIndexOrThrow(MessagesTable.KEY_ENCRYPTION_VERSION)));
        MessagingChatMessage message = new MessagingChatMessage(
                cursor.getString(cursor.getColumnIndexOrThrow(MessagesTable.KEY_ORIGINATOR_ID)),
                DBEncryptionHelper.decrypt(version, cursor.getString(cursor.getColumnIndexOrThrow(MessagesTable.KEY_TEXT))),
                cursor.getLong(cursor.getColumnIndexOrThrow(MessagesTable.KEY_TIMESTAMP)),
                cursor.getString(cursor.getColumnIndexOrThrow(MessagesTable.KEY_DIALOG_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MessagesTable.KEY_EVENT_ID)),
                MessagingChatMessage.MessageType.values()[cursor.getInt(cursor.getColumnIndexOrThrow(MessagesTable.KEY_MESSAGE_TYPE))],
                MessagingChatMessage.MessageState.values()[cursor.getInt(cursor.getColumnIndexOrThrow(MessagesTable.KEY_STATUS))],
                cursor.getInt(cursor.getColumnIndexOrThrow(MessagesTable.KEY_SERVER_SEQUENCE)),
                cursor.getString(cursor.getColumnIndexOrThrow(MessagesTable.KEY_CONTENT_TYPE)),
                version);
        message.setLocalId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        return message;
    }

    /**
     * Inserts the message; a message whose event id is stored already is updated instead, and
     * the result is then -1. Otherwise the result is the new row id.
     */
    public DataBaseCommand<Long> addMessage(final String targetId, final MessagingChatMessage message, final boolean updateUI) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Long>() {
            @Override
            public Long query() {
                // Stays -1 when the update matched a row, so callers can tell an update from an
                // insert; insert itself also returns -1 if it fails.
                long rowId = -1;
                int updated = 0;
                // A message without an event id cannot be matched, so it is always inserted as a
                // new row. A matched row is overwritten with every column from toValues, including
                // state and text.
                if (message.getEventId() != null) {
                    updated = db().update(MessagesTable.MESSAGES_TABLE, toValues(message), MessagesTable.KEY_EVENT_ID + "=?",
                            new String[]{message.getEventId()});
                }
                if (updated == 0) {
                    rowId = db().insert(MessagesTable.MESSAGES_TABLE, null, toValues(message));
                }
                // The broadcast goes out whether the row was updated or inserted.
                if (updateUI) {
                    notifyUpdated(message.getDialogId());
                }
                return rowId;
            }
        });
    }

    /**
     * Rows are ordered by timestamp and then by row id, so ties on timestamp are broken by row id.
     * An unknown dialog gives an empty list.
     */
    public DataBaseCommand<ArrayList<MessagingChatMessage>> loadMessages(final String dialogId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<ArrayList<MessagingChatMessage>>() {
            @Override
            public ArrayList<MessagingChatMessage> query() {
                ArrayList<MessagingChatMessage> messages = new ArrayList<>();
                Cursor cursor = db().query(MessagesTable.MESSAGES_TABLE, null, MessagesTable.KEY_DIALOG_ID + "=?", new String[]{dialogId},
                        null, null, MessagesTable.KEY_TIMESTAMP + ", _id");
                try {
                    while (cursor.moveToNext()) {
                        messages.add(fromCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return messages;
            }
        });
    }

    public DataBaseCommand<MessagingChatMessage> getMessageByEventId(final String eventId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<MessagingChatMessage>() {
            @Override
            public MessagingChatMessage query() {
                // If several rows share the event id, the first row the query returns is used. The
                // result is null when no row has it.
                Cursor cursor = db().query(MessagesTable.MESSAGES_TABLE, null, MessagesTable.KEY_EVENT_ID + "=?", new String[]{eventId},
                        null, null, null);
                try {
                    return cursor.moveToFirst() ? fromCursor(cursor) : null;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * The update runs as soon as this method is called instead of being returned to the caller.
     * brandId is not used, and the broadcast carries conversationId as its dialog id extra.
     */
    public void updateMessageState(final String eventId, String brandId, final String conversationId, final MessagingChatMessage.MessageState state) {
        new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                ContentValues values = new ContentValues();
                values.put(MessagesTable.KEY_STATUS, state.ordinal());
                db().update(MessagesTable.MESSAGES_TABLE, values, MessagesTable.KEY_EVENT_ID + "=?", new String[]{eventId});
                notifyUpdated(conversationId);
                return null;
            }
        }).execute();
    }

    /**
     * Executes at once like the event-id overload, but its broadcast has no dialog id because only
     * the row id is known here.
     */
    public void updateMessageState(final long rowId, final MessagingChatMessage.MessageState state) {
        new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                ContentValues values = new ContentValues();
                values.put(MessagesTable.KEY_STATUS, state.ordinal());
                db().update(MessagesTable.MESSAGES_TABLE, values, "_id=?", new String[]{String.valueOf(rowId)});
                notifyUpdated(null);
                return null;
            }
        }).execute();
    }

    /**
     * The result is -1 when no row has the event id, the same value addMessage returns after an
     * update.
     */
    public DataBaseCommand<Long> getRowIdByEventId(final String eventId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Long>() {
            @Override
            public Long query() {
                Cursor cursor = db().query(MessagesTable.MESSAGES_TABLE, new String[]{"_id"}, MessagesTable.KEY_EVENT_ID + "=?",
                        new String[]{eventId}, null, null, null);
                try {
                    return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Links the file row to its message row.
     */
    public DataBaseCommand<Void> updateFileMessageByRowId(final long messageRowId, final long fileRowId) {
        // Only the files table changes. The broadcast has no dialog id because the message row's
        // dialog is not looked up.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                ContentValues values = new ContentValues();
                values.put(FilesTable.KEY_RELATED_MESSAGE_ROW_ID, messageRowId);
                db().update(FilesTable.FILES_TABLE, values, "_id=?", new String[]{String.valueOf(fileRowId)});
                notifyUpdated(null);
                return null;
            }
        });
    }

    /**
     * Moves one message to the given dialog id and replaces its timestamp, so the message can
     * change position in the timestamp order of loadMessages.
     */
    public DataBaseCommand<Void> updateMessageDialogServerIdAndTime(final long messageRowId, final String dialogId, final long time) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                ContentValues values = new ContentValues();
                values.put(MessagesTable.KEY_DIALOG_ID, dialogId);
                values.put(MessagesTable.KEY_TIMESTAMP, time);
                db().update(MessagesTable.MESSAGES_TABLE, values, "_id=?", new String[]{String.valueOf(messageRowId)});
                notifyUpdated(dialogId);
                return null;
            }
        });
    }

    /**
     * Moves every message with oldDialogId to newDialogId. The broadcast is sent for the new id
     * even when no row used the old one.
     */
    public DataBaseCommand<Void> updateMessagesDialogServerID(final String oldDialogId, final String newDialogId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Void>() {
            @Override
            public Void query() {
                ContentValues values = new ContentValues();
                values.put(MessagesTable.KEY_DIALOG_ID, newDialogId);
                db().update(MessagesTable.MESSAGES_TABLE, values, MessagesTable.KEY_DIALOG_ID + "=?", new String[]{oldDialogId});
                notifyUpdated(newDialogId);
                return null;
            }
        });
    }

    /**
     * Messages still PENDING (sent, never acknowledged) become ERROR; the result is their number.
     */
    public DataBaseCommand<Integer> failUnacknowledgedMessages() {
        // Changes every PENDING row across all dialogs. It broadcasts without a dialog id only
        // when at least one row changed, so a call that finds nothing sends no broadcast.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                ContentValues values = new ContentValues();
                values.put(MessagesTable.KEY_STATUS, MessagingChatMessage.MessageState.ERROR.ordinal());
                int count = db().update(MessagesTable.MESSAGES_TABLE, values, MessagesTable.KEY_STATUS + "=?",
                        new String[]{String.valueOf(MessagingChatMessage.MessageState.PENDING.ordinal())});
                if (count > 0) {
                    notifyUpdated(null);
                }
                return count;
            }
        });
    }

    /**
     * The conversations of the brand are in sync with the server (announced with
     * BROADCAST_EX_CONVERSATION_HANDLED, extra "brandId" and "completed").
     */
    public void updateHandledExConversation(String brandId, boolean completed) {
        // Sends the broadcast without touching the database. The extras keys are plain strings,
        // not constants of this class.
        Bundle extras = new Bundle();
        extras.putString("brandId", brandId);
        extras.putBoolean("completed", completed);
        LocalBroadcast.sendBroadcast(BROADCAST_EX_CONVERSATION_HANDLED, extras);
    }

    /**
     * The messages others sent to the target's dialogs become READ (the conversation was shown).
     */
    public DataBaseCommand<Integer> markAsRead(final String targetId) {
        // Only RECEIVED rows become READ, and messages in other states are left alone. Dialogs are
        // chosen by the subquery on the dialogs table's target id. Example: with two RECEIVED rows
        // and one ERROR row in the target's dialogs, the result is 2 and one broadcast is sent.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                ContentValues values = new ContentValues();
                values.put(MessagesTable.KEY_STATUS, MessagingChatMessage.MessageState.READ.ordinal());
                int count = db().update(MessagesTable.MESSAGES_TABLE, values, MessagesTable.KEY_STATUS + "=? AND " + MessagesTable.KEY_DIALOG_ID
                                + " IN (SELECT " + DialogsTable.Key.DIALOG_ID + " FROM " + DialogsTable.TABLE_NAME + " WHERE "
                                + DialogsTable.Key.TARGET_ID + "=?)",
                        new String[]{String.valueOf(MessagingChatMessage.MessageState.RECEIVED.ordinal()), targetId});
                if (count > 0) {
                    notifyUpdated(null);
                }
                return count;
            }
        });
    }

    /**
     * Number of messages of the target's dialogs newer than the consumer's last one, from others.
     */
    public int getUnreadCount(String targetId, String consumerId) {
        // Runs synchronously on the caller's thread, not through a command. A row counts when its
        // state is RECEIVED and its originator is null or differs from consumerId. The IS NULL
        // branch is needed because <> with NULL is never true in SQL. A null consumerId is bound
        // as an empty string, and in that case every RECEIVED message with a non-empty originator
        // counts.
        Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM " + MessagesTable.MESSAGES_TABLE + " m JOIN " + DialogsTable.TABLE_NAME
                        + " d ON m." + MessagesTable.KEY_DIALOG_ID + "=d." + DialogsTable.Key.DIALOG_ID
                        + " WHERE d." + DialogsTable.Key.TARGET_ID + "=? AND m." + MessagesTable.KEY_STATUS + "=? AND (m."
                        + MessagesTable.KEY_ORIGINATOR_ID + " IS NULL OR m." + MessagesTable.KEY_ORIGINATOR_ID + "<>?)",
                new String[]{targetId, String.valueOf(MessagingChatMessage.MessageState.RECEIVED.ordinal()), consumerId == null ? "" : consumerId});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
