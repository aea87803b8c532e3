/*
 * Reads and writes file rows for messages through commands that each wrap one SQLite query against
 * the shared writable database. A file row is created by addFile pointing at its message row,
 * updated by updateLocalPath once a local copy exists, and cleared by removeLocalPathFromDB, which
 * nulls the path but keeps the row. The count and oldest-path queries share the where helper. It
 * joins files to messages to dialogs to select a target's files, and only rows with a non-null
 * local path take part in them.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.database.tables.MessagesTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The files store (files table). Files belong to a target through their message's dialog.
 * fileTypes filters are comma-separated file types (e.g. "jpg,png"); null means all.
 */
public class AmsFiles {

    /**
     * Each query fetches the database through the shared helper when it runs, rather than holding
     * a reference in a field.
     */
    private static SQLiteDatabase db() {
        return DBHelper.getInstance().getWritableDatabase();
    }

    /**
     * Creates a file row for a message row that is already stored. The load status starts as
     * NOT_STARTED and the update timestamp as now, so once this file has a local path it sorts as
     * newest in the oldest-path query. The result is the row id from insert, which is -1 if the
     * insert fails.
     */
    public DataBaseCommand<Long> addFile(final long messageRowId, final FileMessage fileMessage) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Long>() {
            @Override
            public Long query() {
                ContentValues values = new ContentValues();
                values.put(FilesTable.KEY_PREVIEW, fileMessage.getPreview());
                values.put(FilesTable.KEY_SWIFT_PATH, fileMessage.getSwiftPath());
                values.put(FilesTable.KEY_FILE_TYPE, fileMessage.getFileType());
                values.put(FilesTable.KEY_LOCAL_URL, fileMessage.getLocalUrl());
                values.put(FilesTable.KEY_LOAD_STATUS, FilesTable.LoadStatus.NOT_STARTED.ordinal());
                values.put(FilesTable.KEY_LOCAL_URL_UPDATE_TIMESTAMP, System.currentTimeMillis());
                values.put(FilesTable.KEY_RELATED_MESSAGE_ROW_ID, messageRowId);
                return db().insert(FilesTable.FILES_TABLE, null, values);
            }
        });
    }

    /**
     * Returns null when no row has this id. The constructor takes no row id, so it is set
     * afterwards from the argument. The cursor is closed on every path, including the early null
     * return.
     */
    public DataBaseCommand<FileMessage> getFileByFileRowId(final long fileRowId) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<FileMessage>() {
            @Override
            public FileMessage query() {
                Cursor cursor = db().query(FilesTable.FILES_TABLE, FilesTable.getProjection(), "_id=?", new String[]{String.valueOf(fileRowId)},
                        null, null, null);
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    FileMessage file = new FileMessage(cursor.getString(cursor.getColumnIndexOrThrow(FilesTable.KEY_PREVIEW)),
                            cursor.getString(cursor.getColumnIndexOrThrow(FilesTable.KEY_FILE_TYPE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(FilesTable.KEY_LOCAL_URL)),
                            cursor.getString(cursor.getColumnIndexOrThrow(FilesTable.KEY_SWIFT_PATH)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(FilesTable.KEY_RELATED_MESSAGE_ROW_ID)));
                    file.setFileRowId(fileRowId);
                    return file;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Returns a clause fragment that begins with a space and runs from FROM through WHERE. It
     * appends bound values to args in the order of its placeholders: the target id first, then one
     * value per listed type. Callers that add placeholders after it, such as LIMIT, must append
     * their values after calling this. Example: fileTypes "jpg, png" adds " AND f.<type> IN (?,?)"
     * and args becomes [targetId, "jpg", "png"]. Null or empty fileTypes adds no type filter.
     */
    private static String where(String targetId, String fileTypes, List<String> args) {
        StringBuilder sb = new StringBuilder(" FROM " + FilesTable.FILES_TABLE + " f JOIN " + MessagesTable.MESSAGES_TABLE
                + " m ON f." + FilesTable.KEY_RELATED_MESSAGE_ROW_ID + "=m._id JOIN " + DialogsTable.TABLE_NAME + " d ON m."
                + MessagesTable.KEY_DIALOG_ID + "=d." + DialogsTable.Key.DIALOG_ID + " WHERE d." + DialogsTable.Key.TARGET_ID
                + "=? AND f." + FilesTable.KEY_LOCAL_URL + " IS NOT NULL");
        args.add(targetId);
        if (!TextUtils.isEmpty(fileTypes)) {
            sb.append(" AND f.").append(FilesTable.KEY_FILE_TYPE).append(" IN (");
            String[] types = fileTypes.split(",");
            for (int i = 0; i < types.length; i++) {
                sb.append(i == 0 ? "?" : ",?");
                // Each type is trimmed and has apostrophes removed before it is bound, so " png"
                // matches a stored "png".
                args.add(types[i].trim().replace("'", ""));
            }
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Counts the target's files that have a non-null local path, optionally limited to the listed
     * types. The result is 0 if the cursor has no row.
     */
    public DataBaseCommand<Integer> getNumOfLocalPathFromDB(final String targetId, final String fileTypes) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                List<String> args = new ArrayList<>();
                String sql = "SELECT COUNT(*)" + where(targetId, fileTypes, args);
                Cursor cursor = db().rawQuery(sql, args.toArray(new String[0]));
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    /**
     * Returns up to amount local paths of the target's files, with the oldest update timestamp
     * first because ORDER BY has no DESC. An empty list results when nothing matches.
     */
    public DataBaseCommand<ArrayList<String>> getMultipleOldestLocalPathFromDB(final String targetId, final int amount, final String fileTypes) {
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<ArrayList<String>>() {
            @Override
            public ArrayList<String> query() {
                List<String> args = new ArrayList<>();
                String sql = "SELECT f." + FilesTable.KEY_LOCAL_URL + where(targetId, fileTypes, args) + " ORDER BY f."
                        + FilesTable.KEY_LOCAL_URL_UPDATE_TIMESTAMP + " LIMIT ?";
                // The LIMIT value is appended last because its placeholder follows all of those in
                // the where clause. It is bound as a string.
                args.add(String.valueOf(amount));
                ArrayList<String> paths = new ArrayList<>();
                Cursor cursor = db().rawQuery(sql, args.toArray(new String[0]));
                try {
                    while (cursor.moveToNext()) {
                        paths.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                return paths;
            }
        });
    }

    /**
     * Records the file's local copy and load status.
     */
    public DataBaseCommand<Integer> updateLocalPath(final long fileRowId, final String localPath, final FilesTable.LoadStatus status) {
        // Sets the path and the status together and refreshes the update timestamp, so a file just
        // stored locally sorts last in the oldest-path query. The result is the number of rows
        // changed, which is 0 if no row has this id.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                ContentValues values = new ContentValues();
                values.put(FilesTable.KEY_LOCAL_URL, localPath);
                values.put(FilesTable.KEY_LOAD_STATUS, status.ordinal());
                values.put(FilesTable.KEY_LOCAL_URL_UPDATE_TIMESTAMP, System.currentTimeMillis());
                return db().update(FilesTable.FILES_TABLE, values, "_id=?", new String[]{String.valueOf(fileRowId)});
            }
        });
    }

    /**
     * Forgets the local copy of a file (the row stays, so it can be downloaded again).
     */
    public DataBaseCommand<Integer> removeLocalPathFromDB(String targetId, final String localPath) {
        // Matches rows by path alone; targetId is not used in the query, so every file row with
        // this path loses it. The nulled rows drop out of the count and oldest-path queries, whose
        // where clause requires a non-null path. The load status and timestamp are left as they
        // were.
        return new DataBaseCommand<>(new DataBaseCommand.QueryCommand<Integer>() {
            @Override
            public Integer query() {
                ContentValues values = new ContentValues();
                values.putNull(FilesTable.KEY_LOCAL_URL);
                return db().update(FilesTable.FILES_TABLE, values, FilesTable.KEY_LOCAL_URL + "=?", new String[]{localPath});
            }
        });
    }
}
