/*
 * Exercises the messages database in two ways: writing a chat message through the asynchronous and
 * synchronous forms of the same command, and upgrading a hand-built version 5 schema to the
 * current one. The first test shows that a background callback runs off the test thread and that a
 * repeated event id updates the existing row. The second builds old conversations and messages
 * tables in memory, runs onUpgrade on them and reads the new dialogs, messages and renamed
 * conversations columns back with raw SQL.
 */
package com.evdedex.infra.database;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.infra.Infra;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.infra.database.tables.MessagesTable;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.MessagingChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {

    @Before
    public void setUp() {
        // Runs before each test so Infra holds the Robolectric application before any database
        // command is built.
        Infra.instance.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a consumer message in dialog-1 with a fixed timestamp of 1000; only the event id,
     * text and state vary between calls.
     */
    private static MessagingChatMessage message(String eventId, String text, MessagingChatMessage.MessageState state) {
        return new MessagingChatMessage("consumer", text, 1000L, "dialog-1", eventId, MessagingChatMessage.MessageType.CONSUMER, state,
                EncryptionVersion.NONE);
    }

    @Test
    public void addMessageRunsOnTheDatabaseThreadAndUpdatesAKnownEvent() throws Exception {
        AmsMessages messages = MessagingFactory.getInstance().getController().amsMessages;
        final AtomicReference<Long> rowId = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        messages.addMessage("brand", message("e1", "hello", MessagingChatMessage.MessageState.QUEUED), false)
                .setPostQueryOnBackground(new DataBaseCommand.QueryCallback<Long>() {
                    @Override
                    public void onResult(Long result) {
                        rowId.set(result);
                        thread.set(Thread.currentThread());
                        done.countDown();
                    }
                }).execute();
        // await returns false after five seconds without a countDown, which fails the assertion
        // instead of blocking the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(rowId.get() > 0);
        // The callback ran on a thread other than the test thread, so setPostQueryOnBackground
        // delivers its result off the calling thread.
        assertTrue(thread.get() != Thread.currentThread());

        // Same event id e1 with a new state: the call returns -1 rather than a new row id, while
        // the existing row takes the SENT state, as checked below.
        long again = messages.addMessage("brand", message("e1", "hello", MessagingChatMessage.MessageState.SENT), false).executeSynchronously();
        assertEquals(-1L, again);
        MessagingChatMessage stored = messages.getMessageByEventId("e1").executeSynchronously();
        assertEquals(MessagingChatMessage.MessageState.SENT, stored.getMessageState());
        assertEquals("hello", stored.getMessage());
        // The looked-up row id equals the one from the first insert, so no second row was made for
        // e1.
        assertEquals(rowId.get(), messages.getRowIdByEventId("e1").executeSynchronously());
    }

    @Test
    public void upgradeFromVersion5MovesConversationsIntoDialogsAndMessages() {
        // SQLiteDatabase.create(null) gives an in-memory database, so the version 5 tables never
        // touch the app's database file.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("create table conversations(_id integer primary key autoincrement, conversationId text, brandId text, targetId text,"
                + " unread_msg integer, start_time big int, close_time long, request_id big int, ttr_type integer, showed_csat long,"
                + " close_reason integer, updating_in_progress_semaphore integer, state integer, assignedAgentId text,"
                + " last_server_sequence integer)");
        db.execSQL("create table messages(_id integer primary key autoincrement, serverSequence integer, convID text, text text,"
                + " contentType text, type integer, status integer, originatorId text, timeStamp big int, encryptVer integer)");
        // Conversation c1 with agent-7 and last server sequence 12; its start_time of 10 is
        // checked again after the upgrade.
        db.execSQL("insert into conversations(conversationId, brandId, targetId, unread_msg, start_time, close_time, request_id, ttr_type,"
                + " showed_csat, close_reason, updating_in_progress_semaphore, state, assignedAgentId, last_server_sequence)"
                + " values ('c1', 'b', 'b', 0, 10, -1, 5, 1, -1, -1, 0, 0, 'agent-7', 12)");
        db.execSQL("insert into messages(serverSequence, convID, text, contentType, type, status, originatorId, timeStamp, encryptVer)"
                + " values (12, 'c1', 'hi', 'text/plain', 0, 1, 'agent-7', 11, 0)");

        // onUpgrade is called directly on the hand-built database with old version 5 and the
        // current DATABASE_VERSION.
        new DBHelper(RuntimeEnvironment.getApplication(), null).onUpgrade(db, 5, DBHelper.DATABASE_VERSION);

        // Conversation c1 becomes a MAIN dialog whose dialog id and conversation id are both c1,
        // keeping the assigned agent and last server sequence.
        Cursor dialog = db.rawQuery("select dialog_id, conversation_id, dialog_type, assigned_agent_id, last_server_sequence from "
                + DialogsTable.TABLE_NAME, null);
        assertTrue(dialog.moveToFirst());
        assertEquals("c1", dialog.getString(0));
        assertEquals("c1", dialog.getString(1));
        assertEquals("MAIN", dialog.getString(2));
        assertEquals("agent-7", dialog.getString(3));
        assertEquals(12, dialog.getInt(4));
        dialog.close();

        Cursor moved = db.rawQuery("select " + MessagesTable.KEY_EVENT_ID + ", " + MessagesTable.KEY_DIALOG_ID + " from "
                + MessagesTable.MESSAGES_TABLE, null);
        assertTrue(moved.moveToFirst());
        // The expected event id is "1", the same as the old row's autoincrement _id, not its
        // serverSequence 12.
        assertEquals("1", moved.getString(0));
        assertEquals("c1", moved.getString(1));
        moved.close();

        // The conversations table remains under the new column names, with start_time 10 read back
        // as start_timestamp 10.
        Cursor conversation = db.rawQuery("select conversation_id, start_timestamp from conversations", null);
        assertTrue(conversation.moveToFirst());
        assertEquals("c1", conversation.getString(0));
        assertEquals(10, conversation.getLong(1));
        conversation.close();
    }
}
