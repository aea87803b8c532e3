/*
 * Holds the SQLite schema for a table of stored requests, each kept as a text row keyed by an
 * auto-incrementing _id. It supplies the create and drop statements, a read projection and the
 * column list for inserts.
 */
package com.quatato.db;

import android.provider.BaseColumns;

public class OfflineRequestsTableContract {
    public static final String TABLE_NAME = "offline_requests";

    public static final String[] PROJECTION = {
        Columns._ID, Columns.REQUEST
    };

    public static String getCreateTableSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
        sb.append(Columns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT").append(", ");
        // The column is NOT NULL with an empty-string default, so an insert that omits it stores
        // '' rather than failing. LOCALIZED is Android's locale-aware collation.
        sb.append(Columns.REQUEST).append(" TEXT COLLATE LOCALIZED NOT NULL DEFAULT ''");
        sb.append(")");

        return sb.toString();
    }

    public static String getDropTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    public static String getColumnsToInsert() {
        StringBuilder sb = new StringBuilder();
        // Yields "(request)", so inserts name only the text column and SQLite assigns _id itself.
        sb.append("(").append(Columns.REQUEST).append(")");
        return sb.toString();
    }

    public interface Columns extends BaseColumns {
        public static final String REQUEST = "request";
    }
}
