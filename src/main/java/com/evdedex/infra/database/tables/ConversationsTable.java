/*
 * Defines the conversations table's column names and CREATE statement, and migrates databases
 * older than version 6 to the current layout. getCreateCommand builds the schema. onTableUpgrade
 * moves the existing table aside to conversationsOld, recreates it with getCreateCommand, copies
 * the old rows in under renamed columns, and seeds the dialogs table from the same old rows. It
 * then drops the moved copy. The rename, create, copy and drop steps must run in that order,
 * because the new table reuses the old name and both copies read from conversationsOld.
 */
package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

import com.evdedex.infra.log.LPMobileLog;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * ConversationsTable holds the necessary keys and queries to communicate with conversations table in DB
 * Please see {@link BaseTable}
 *
 */
public class ConversationsTable implements BaseTable {

    /**
     * Class simple name, used as the log tag and as the value getName returns, so getName yields
     * "ConversationsTable" rather than the SQL name held in TABLE_NAME.
     */
    private static final String TAG = ConversationsTable.class.getSimpleName();

    // ConversationsTable table
    public static final String TABLE_NAME = "conversations";

    public class Key {

        public static final String CONVERSATION_ID  = "conversation_id";
        public static final String BRAND_ID         = "brand_id";
        public static final String TARGET_ID        = "target_id";
        public static final String START_TIMESTAMP  = "start_timestamp";
        public static final String END_TIMESTAMP    = "end_timestamp";

        // TTR and CSAT state
        public static final String CLOSE_REASON         = "close_reason";
        public static final String REQUEST_ID           = "request_id";
        public static final String TTR_TYPE             = "ttr_type";
        public static final String CSAT_STATUS          = "csat_status";
        public static final String STATE                = "state";

        public static final String CONCURRENT_REQUESTS_COUNTER  = "concurrent_requests_counter";
        /**
         * Stores number of unread messages
         */
        public static final String UNREAD_MESSAGES_COUNT = "unread_msg_count";
    }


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
        sb.append("create table ").append(TABLE_NAME).append("(");
        sb.append("_id").append(" integer primary key autoincrement,");
        // The table-level UNIQUE clause at the end of the statement also covers conversation_id
        // and adds the ON CONFLICT IGNORE behaviour.
        sb.append(Key.CONVERSATION_ID).append(" text unique,");

        sb.append(Key.BRAND_ID).append(" text,");
        sb.append(Key.TARGET_ID).append(" text,");

        // A row inserted without an unread count gets -1, which stays distinguishable from a real
        // count of zero.
        sb.append(Key.UNREAD_MESSAGES_COUNT).append(" integer default -1,");
        // Every row must carry a start time. SQLite gives the type name "big int" integer affinity
        // because it contains INT.
        sb.append(Key.START_TIMESTAMP).append(" big int not null,");
        sb.append(Key.REQUEST_ID).append(" big int,");
        sb.append(Key.TTR_TYPE).append(" integer,");

        // The type name "long" gets numeric affinity in SQLite. A row inserted without a value
        // gets -1 here, as it does for end_timestamp and close_reason.
        sb.append(Key.CSAT_STATUS).append(" long default -1,");
        sb.append(Key.END_TIMESTAMP).append(" long default -1,");
        sb.append(Key.CLOSE_REASON).append(" integer default -1,");

        // Starts at 0 for new rows. The upgrade fills it from the old
        // updating_in_progress_semaphore column.
        sb.append(Key.CONCURRENT_REQUESTS_COUNTER).append(" integer default 0,");

        sb.append(Key.STATE).append(" integer,");

        // With ON CONFLICT IGNORE, an insert whose conversation_id already exists is skipped
        // rather than raising an error. During the upgrade copy, only the first old row for each
        // conversationId is kept.
        sb.append(" UNIQUE ( " +
                Key.CONVERSATION_ID)
                .append(") ON CONFLICT IGNORE");

        sb.append(");");

        String SQL_COMMAND = sb.toString();

        return SQL_COMMAND;
    }

    /**
     * Runs the whole migration only when oldVersion is below 6, whatever newVersion is: 5 to 6 or
     * 3 to 7 migrate, while 6 to 7 does nothing.
     */
    @Override
    public void onTableUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        if (oldVersion < 6) {
            LPMobileLog.d(TAG, "**** Migrating from old DB version (" + oldVersion + ") to new DB version (" + newVersion + ") ****");


            /**
             * Rename conversation table
             */
            final String RENAME_CONVERSATION_TABLE_COMMAND = new StringBuilder("ALTER TABLE ")
                    .append(TABLE_NAME)
                    .append(" RENAME TO ")
                    .append("conversationsOld")
                    .toString();
            // The parameter is declared as SQLiteDatabase, so a non-null database always takes the
            // else branch and the statement runs through the instrumentation wrapper's execSQL.
            // Every statement below uses the same two-way dispatch.
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(RENAME_CONVERSATION_TABLE_COMMAND);
            }
            else {
                SQLiteInstrumentation.execSQL(database, RENAME_CONVERSATION_TABLE_COMMAND);
            }

            /**
             * Recreate conversation table
             */
            final String CONVERSATION_TABLE_CREATE_COMMAND = getCreateCommand();

            // Creating the table under its original name works only because the rename has just
            // freed that name; without the rename this create fails because the table already
            // exists.
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(CONVERSATION_TABLE_CREATE_COMMAND);
            }
            else {
                SQLiteInstrumentation.execSQL(database, CONVERSATION_TABLE_CREATE_COMMAND);
            }

            // Copies every old row across, matching columns by position: conversationId to
            // conversation_id, unread_msg to unread_msg_count, start_time to start_timestamp,
            // close_time to end_timestamp, showed_csat to csat_status, and
            // updating_in_progress_semaphore to concurrent_requests_counter. The other columns
            // keep their names. Both lists must stay the same length and order.
            final String UPGRADE_CONVERSATIONS_TABLE = "insert into " +
                    TABLE_NAME +
                    " (" +
                    Key.CONVERSATION_ID + ", " +
                    Key.BRAND_ID + ", " +
                    Key.TARGET_ID + ", " +
                    Key.UNREAD_MESSAGES_COUNT + ", " +
                    Key.START_TIMESTAMP + ", " +
                    Key.END_TIMESTAMP + ", " +
                    Key.REQUEST_ID + ", " +
                    Key.TTR_TYPE + ", " +
                    Key.CSAT_STATUS + ", " +
                    Key.CLOSE_REASON + ", " +
                    Key.CONCURRENT_REQUESTS_COUNTER + ", " +
                    Key.STATE +
                    ") select " +
                    "conversationId" + ", " +
                    "brandId" + ", " +
                    "targetId" + ", " +
                    "unread_msg" + ", " +
                    "start_time" + ", " +
                    "close_time" + ", " +
                    "request_id" + ", " +
                    "ttr_type" + ", " +
                    "showed_csat" + ", " +
                    "close_reason" + ", " +
                    "updating_in_progress_semaphore" + ", " +
                    "state" +
                    " from " + "conversationsOld";
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(UPGRADE_CONVERSATIONS_TABLE);
            }
            else {
                SQLiteInstrumentation.execSQL(database, UPGRADE_CONVERSATIONS_TABLE);
            }


            // The dialogs table is created here, inside the conversations upgrade, so it exists
            // before the copy below writes into it.
            final String CREATE_DIALOGS_TABLE_COMMAND = new DialogsTable().getCreateCommand();
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(CREATE_DIALOGS_TABLE_COMMAND);
            }
            else {
                SQLiteInstrumentation.execSQL(database, CREATE_DIALOGS_TABLE_COMMAND);
            }


            // Turns each old conversation into one dialog. The old conversationId fills both
            // conversation_id and dialog_id, and the type and channel are fixed to 'MAIN' and
            // 'MESSAGING'. assignedAgentId and last_server_sequence have no column in the new
            // conversations table, so they come straight from conversationsOld. Example: old row
            // "c1" becomes a dialog whose dialog_id and conversation_id are both "c1".
            final String UPGRADE_DIALOGS_TABLE = "insert into " +
                    DialogsTable.TABLE_NAME +
                    " (" +
                    DialogsTable.Key.CONVERSATION_ID + ", " +
                    DialogsTable.Key.DIALOG_ID + ", " +
                    DialogsTable.Key.DIALOG_TYPE + ", " +
                    DialogsTable.Key.CHANNEL_TYPE + ", " +
                    DialogsTable.Key.BRAND_ID + ", " +
                    DialogsTable.Key.TARGET_ID + ", " +
                    DialogsTable.Key.ASSIGNED_AGENT_ID + ", " +
                    DialogsTable.Key.LAST_SERVER_SEQUENCE + ", " +
                    DialogsTable.Key.UNREAD_MESSAGES_COUNT + ", " +
                    DialogsTable.Key.START_TIMESTAMP + ", " +
                    DialogsTable.Key.END_TIMESTAMP + ", " +
                    DialogsTable.Key.REQUEST_ID + ", " +
                    DialogsTable.Key.TTR_TYPE + ", " +
                    DialogsTable.Key.CSAT_STATUS + ", " +
                    DialogsTable.Key.CLOSE_REASON + ", " +
                    DialogsTable.Key.STATE + ", " +
                    DialogsTable.Key.CONCURRENT_REQUESTS_COUNTER +
                    ") select " +
                    "conversationId" + ", " +
                    "conversationId" + ", " +
                    "'MAIN' as " + DialogsTable.Key.DIALOG_TYPE + ", " +
                    "'MESSAGING' as " + DialogsTable.Key.CHANNEL_TYPE + ", " +
                    "brandId" + ", " +
                    "targetId" + ", " +
                    "assignedAgentId" + ", " +
                    "last_server_sequence" + ", " +
                    "unread_msg" + ", " +
                    "start_time" + ", " +
                    "close_time" + ", " +
                    "request_id" + ", " +
                    "ttr_type" + ", " +
                    "showed_csat" + ", " +
                    "close_reason" + ", " +
                    "state" + ", " +
                    "updating_in_progress_semaphore" +
                    " from " + "conversationsOld";

            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(UPGRADE_DIALOGS_TABLE);
            }
            else {
                SQLiteInstrumentation.execSQL(database, UPGRADE_DIALOGS_TABLE);
            }

            /**
             * Drop Old conversation table
             */
            final String DROP_OLD_CONVERSATION_TABLE_COMMAND = "DROP TABLE " + "conversationsOld";

            // Dropped last, after both inserts have read from it. Dropping it earlier would leave
            // those inserts with no source table.
            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(DROP_OLD_CONVERSATION_TABLE_COMMAND);
            }
            else {
                SQLiteInstrumentation.execSQL(database, DROP_OLD_CONVERSATION_TABLE_COMMAND);
            }

        }
    }

}
