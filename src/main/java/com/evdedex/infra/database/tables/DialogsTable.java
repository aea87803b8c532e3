package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

import com.evdedex.infra.log.LPMobileLog;

/**
 * DialogsTable holds the necessary keys and queries to communicate with dialogs table in DB
 * Please see {@link BaseTable}
 *
 */
public class DialogsTable implements BaseTable {

    /**
     * getName returns this simple class name, "DialogsTable", not the SQL table name "dialogs".
     */
    private static final String TAG = DialogsTable.class.getSimpleName();

    // Dialogs table
    public static final String TABLE_NAME = "dialogs";

    // Key definitions
    public class Key {

        public static final String DIALOG_ID             = "dialog_id";
        public static final String CONVERSATION_ID       = "conversation_id";
        public static final String DIALOG_TYPE           = "dialog_type";
        public static final String CHANNEL_TYPE          = "channel_type";

        public static final String BRAND_ID              = "brand_id";
        public static final String TARGET_ID             = "target_id";
        public static final String ASSIGNED_AGENT_ID     = "assigned_agent_id";
        public static final String START_TIMESTAMP       = "start_timestamp";
        public static final String END_TIMESTAMP         = "end_timestamp";

        // TTR and CSAT state
        public static final String CLOSE_REASON          = "close_reason";
        public static final String REQUEST_ID            = "request_id";
        public static final String TTR_TYPE              = "ttr_type";
        public static final String CSAT_STATUS           = "csat_status";
        public static final String STATE                 = "state";

        public static final String LAST_SERVER_SEQUENCE  = "last_server_sequence";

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
        sb.append("create table ").append(DialogsTable.TABLE_NAME).append("(");
        sb.append("_id").append(" integer primary key autoincrement,");

        // dialog_id is unique, and the table-level ON CONFLICT IGNORE makes a repeated dialog_id
        // keep the stored row. conversation_id is not unique, so several dialogs can share one
        // conversation.
        sb.append(Key.DIALOG_ID).append(" text unique,");
        sb.append(Key.CONVERSATION_ID).append(" text,");
        sb.append(Key.DIALOG_TYPE).append(" text,");
        sb.append(Key.CHANNEL_TYPE).append(" text,");

        sb.append(Key.BRAND_ID).append(" text,");
        sb.append(Key.TARGET_ID).append(" text,");
        sb.append(Key.ASSIGNED_AGENT_ID).append(" text,");
        sb.append(Key.UNREAD_MESSAGES_COUNT).append(" integer default -1,");
        // Every insert, including the version 6 copy, must supply a start timestamp.
        sb.append(Key.START_TIMESTAMP).append(" big int not null,");
        sb.append(Key.REQUEST_ID).append(" big int,");
        sb.append(Key.TTR_TYPE).append(" integer,");


        // Rows inserted without a sequence get -1.
        sb.append(Key.LAST_SERVER_SEQUENCE).append(" integer default -1,");

        sb.append(Key.CSAT_STATUS).append(" long default -1,");
        sb.append(Key.END_TIMESTAMP).append(" long default -1,");
        sb.append(Key.CLOSE_REASON).append(" integer default -1,");

        sb.append(Key.CONCURRENT_REQUESTS_COUNTER).append(" integer default 0,");

        sb.append(Key.STATE).append(" integer,");

        sb.append(" UNIQUE ( " +
                Key.DIALOG_ID)
                .append(") ON CONFLICT IGNORE");

        sb.append(");");

        String SQL_COMMAND = sb.toString();

        return SQL_COMMAND;
    }

    /**
     * Upgrade the table from older versions to newer versions
     *
     * @param oldVersion The old version to be upgraded
     * @param newVersion The new version to be upgraded
     */
    @Override
    public void onTableUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // This switches on the target version, not the old one, and it only logs. The table is
        // created and filled by ConversationsTable's version 6 upgrade. Every other target version
        // does nothing here.
        switch (newVersion) {
            case 6:
                // Table has birthday - no migration yet
                LPMobileLog.i(TAG, "It's the version of this table's arrival");
                break;

            default:
                break;
        }
    }
}
