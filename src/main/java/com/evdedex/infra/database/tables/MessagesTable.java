/*
 * Defines the messages table's columns, its CREATE statement and the column list used to query it,
 * and migrates databases older than version 6. The upgrade renames the existing table to
 * messagesOld and rebuilds it with getCreateCommand. It then copies every row across with a new
 * key and a renamed dialog column, drops messagesOld, and logs how long the whole sequence took.
 */
package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

import com.evdedex.infra.log.LPMobileLog;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * MessagesTable holds the necessary keys and queries to communicate with messages table in DB
 * Please see {@link BaseTable}
 *
 */
public class MessagesTable implements BaseTable {

    /**
     * Class simple name, serving as the log tag and as the value getName returns instead of the
     * SQL table name.
     */
    private static final String TAG = MessagesTable.class.getSimpleName();

    // Message table
    public static final String MESSAGES_TABLE = "messages";
    // Messaging keys
    public static final String KEY_EVENT_ID          = "eventId";
    public static final String KEY_DIALOG_ID         = "dialogId";
    public static final String KEY_SERVER_SEQUENCE   = "serverSequence";
    public static final String KEY_TEXT              = "text";
    public static final String KEY_CONTENT_TYPE      = "contentType";
    public static final String KEY_MESSAGE_TYPE      = "type";
    public static final String KEY_STATUS            = "status";
    public static final String KEY_ORIGINATOR_ID     = "originatorId";
    public static final String KEY_TIMESTAMP         = "timeStamp";

    // Data encryption keys
    public static final String KEY_ENCRYPTION_VERSION      = "encryptVer";
    /**
     * The users table also has a column named encryptVer. This name differs from the users table's
     * counterpart, user_encryptVer, so the two can be told apart when used as result-column names.
     */
    public static final String ENCRYPTION_VERSION_CURSOR_AS_VALUE = "message_encryptVer";

    /**
     * @return the name of the current table
     */
    @Override
    public String getName() {
        return TAG;
    }

    /**
     * @return the create command for the current table
     */
    @Override
    public String getCreateCommand() {

        // CREATE TABLE command
        StringBuilder sb = new StringBuilder();
        sb.append("create table ").append(MESSAGES_TABLE).append("(");
        sb.append("_id").append(" integer primary key autoincrement,");
        // eventId must be unique but has no ON CONFLICT clause, so a duplicate event id makes the
        // insert fail instead of being skipped as in the conversations table.
        sb.append(KEY_EVENT_ID).append(" text UNIQUE,");
        sb.append(KEY_SERVER_SEQUENCE).append(" integer,");
        sb.append(KEY_DIALOG_ID).append(" text,");
        sb.append(KEY_TEXT).append(" text not null,");
        sb.append(KEY_CONTENT_TYPE).append(" text not null,");
        sb.append(KEY_MESSAGE_TYPE).append(" integer not null,");
        sb.append(KEY_STATUS).append(" integer not null,");
        sb.append(KEY_ORIGINATOR_ID).append(" text,");
        sb.append(KEY_TIMESTAMP).append(" big int not null,");
        // Required, so every insert must supply an encryption version.
        sb.append(KEY_ENCRYPTION_VERSION).append(" integer not null");
        return sb.append(");").toString();
    }

    /**
     * Upgrade the table form older versions to newer versions
     *
     * @param oldVersion The old version to be upgraded
     * @param newVersion The new version to be upgraded
     */
    @Override
    public void onTableUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Migrates only when oldVersion is below 6: 5 to 6 runs it, while 6 to 7 leaves the table
        // untouched.
        if (oldVersion < 6) {

            // Taken before the rename so the final log covers all four statements, in
            // milliseconds.
            final long startTimeStamp = System.currentTimeMillis();

            /**
             * Rename messages table
             */
            final String RENAME_MESSAGES_TABLE_COMMAND = new StringBuilder("ALTER TABLE ")
                    .append(MESSAGES_TABLE)
                    .append(" RENAME TO ")
                    .append("messagesOld")
                    .toString();
            // A non-null database always satisfies the instanceof test, so this and each later
            // statement run through the instrumentation wrapper's execSQL.
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(RENAME_MESSAGES_TABLE_COMMAND);
            }
            else {
                SQLiteInstrumentation.execSQL(database, RENAME_MESSAGES_TABLE_COMMAND);
            }


            /**
             * Recreate messages table
             */
            final String MESSAGE_TABLE_CREATE_COMMAND = getCreateCommand();

            // The recreate reuses the name "messages", which the rename above has just freed.
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(MESSAGE_TABLE_CREATE_COMMAND);
            }
            else {
                SQLiteInstrumentation.execSQL(database, MESSAGE_TABLE_CREATE_COMMAND);
            }


            /**
             * Move messages to new messages table
             */
            final String INSERT_MESSAGES_TO_NEW_TABLE = new StringBuilder("insert into ")
                    .append(MessagesTable.MESSAGES_TABLE)
                    .append(" (")
                    .append(MessagesTable.KEY_EVENT_ID).append(", ")
                    .append(MessagesTable.KEY_SERVER_SEQUENCE).append(", ")
                    .append(MessagesTable.KEY_DIALOG_ID).append(", ")
                    .append(MessagesTable.KEY_TEXT).append(", ")
                    .append(MessagesTable.KEY_CONTENT_TYPE).append(", ")
                    .append(MessagesTable.KEY_MESSAGE_TYPE).append(", ")
                    .append(MessagesTable.KEY_STATUS).append(", ")
                    .append(MessagesTable.KEY_ORIGINATOR_ID).append(", ")
                    .append(MessagesTable.KEY_TIMESTAMP).append(", ")
                    .append(MessagesTable.KEY_ENCRYPTION_VERSION)
                    .append(") select ")
                    .append("cast(_id as text) ").append(", ")
                    .append("serverSequence").append(", ")
                    .append("convID").append(", ")
                    .append("text").append(", ")
                    .append("contentType").append(", ")
                    .append("type").append(", ")
                    .append("status").append(", ")
                    .append("originatorId").append(", ")
                    .append("timeStamp").append(", ")
                    .append("encryptVer")
                    .append(" from ").append("messagesOld")
                    .toString();

            // The copy builds each new eventId from the old integer row id, so old _id 42 becomes
            // eventId "42". Old ids are distinct, so the UNIQUE constraint on eventId cannot
            // reject the copy. The old convID column fills dialogId, and new _id values are
            // assigned afresh by autoincrement rather than copied.
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(INSERT_MESSAGES_TO_NEW_TABLE);
            }
            else {
                SQLiteInstrumentation.execSQL(database, INSERT_MESSAGES_TO_NEW_TABLE);
            }

            final String DROP_OLD_MESSAGES_TABLE = new StringBuilder("DROP TABLE ")
                    .append("messagesOld")
                    .toString();

            // Dropped only after the copy has read every row from it.
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(DROP_OLD_MESSAGES_TABLE);
            }
            else {
                SQLiteInstrumentation.execSQL(database, DROP_OLD_MESSAGES_TABLE);
            }

            LPMobileLog.d(TAG, "Finished upgrading Messages table total time = " + (System.currentTimeMillis() - startTimeStamp));
        }
    }

    /**
     * Returns _id plus every table column, in an order that differs from the CREATE statement
     * (eventId comes after status). Cursor column positions follow this array, not the table
     * layout.
     */
    public static String[] getProjection(){
        return new String[] {
                "_id",
                KEY_SERVER_SEQUENCE,
                KEY_DIALOG_ID,
                KEY_TEXT,
                KEY_CONTENT_TYPE,
                KEY_MESSAGE_TYPE,
                KEY_STATUS,
                KEY_EVENT_ID,
                KEY_ORIGINATOR_ID,
                KEY_TIMESTAMP,
                KEY_ENCRYPTION_VERSION
        };
    }

}
