package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * FilesTable holds the necessary keys and queries to communicate with files table in DB
 * Please see {@link BaseTable}
 *
 */
public class FilesTable implements BaseTable {

    /**
     * getName returns this simple class name, "FilesTable", not the SQL table name "files".
     */
    private static final String TAG = FilesTable.class.getSimpleName();

    // Files table
    public static final String FILES_TABLE = "files";
    // File keys
    public static final String KEY_PREVIEW = "preview";
    public static final String KEY_SWIFT_PATH = "swiftPath";
    public static final String KEY_FILE_TYPE = "fileType";
    public static final String KEY_LOCAL_URL = "localUrl";
    public static final String KEY_RELATED_MESSAGE_ROW_ID = "relatedMessageRowID";
    public static final String KEY_LOAD_STATUS = "loadStatus";
    public static final String KEY_LOCAL_URL_UPDATE_TIMESTAMP = "localUrlTimestamp";

    public enum LoadStatus {
        NOT_STARTED,
        PROCESSING,
        REQUESTING_URL,
        UPLOADING,
        DOWNLOADING,
        COMPLETED,
        FAILED,
        PREVIEW_ERROR;
    }

    /**
     * This name is not one of the columns in the create command below.
     */
    public static final String KEY_ID_AS_VALUE = "file_row_id";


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
        StringBuilder SQL_COMMAND = new StringBuilder();
        SQL_COMMAND.append("create table ").append(FILES_TABLE).append("(");
        SQL_COMMAND.append("_id").append(" integer primary key autoincrement,");
        SQL_COMMAND.append(KEY_PREVIEW).append(" text,");
        SQL_COMMAND.append(KEY_SWIFT_PATH).append(" text,");
        SQL_COMMAND.append(KEY_FILE_TYPE).append(" text,");
        SQL_COMMAND.append(KEY_LOCAL_URL).append(" text,");
        SQL_COMMAND.append(KEY_LOAD_STATUS).append(" integer,");
        // "big int" gets INTEGER affinity in SQLite.
        SQL_COMMAND.append(KEY_LOCAL_URL_UPDATE_TIMESTAMP).append(" big int,");
        // Rows created without a related message get -1.
        SQL_COMMAND.append(KEY_RELATED_MESSAGE_ROW_ID).append(" integer default -1");
        SQL_COMMAND.append(");");

        return SQL_COMMAND.toString();
    }

    /**
     * Upgrade the table form older versions to newer versions
     *
     * @param oldVersion The old version to be upgraded
     * @param newVersion The new version to be upgraded
     */
    @Override
    public void onTableUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The table is created without IF NOT EXISTS, so this relies on a database below version 4
        // having no files table. No data is copied.
        if (oldVersion < 4) {

            final String CREATE_FILES_TABLE_COMMAND = getCreateCommand();

            if(!(database instanceof SQLiteDatabase)) {
                database.execSQL(CREATE_FILES_TABLE_COMMAND);
            }
            else {
                SQLiteInstrumentation.execSQL(database, CREATE_FILES_TABLE_COMMAND);
            }
        }
    }

    /**
     * This projection leaves out loadStatus and localUrlTimestamp, so cursors built from it cannot
     * read those columns.
     */
    public static String[] getProjection(){
        return new String[] {
                "_id",
                KEY_PREVIEW,
                KEY_SWIFT_PATH,
                KEY_FILE_TYPE,
                KEY_LOCAL_URL,
                KEY_RELATED_MESSAGE_ROW_ID
        };
    }

}
