/*
 * Opens the SQLite file that holds offline requests and builds its one table from the SQL in
 * OfflineRequestsTableContract.
 */
package com.quatato.offlineinteractions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.quatato.db.OfflineRequestsTableContract;
import com.quatato.utils.QuatatoLogger;

class OneDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "OneOfflineStorage";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops the table and
     * every stored request with it.
     */
    private static final int DB_VERSION = 1;

    OneDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Create OneDB for storage offline interactions requests");
        // Creation reuses the upgrade path from version 0, so the table is always built by the
        // same drop-and-create sequence.
        onUpgrade(db, 0, DB_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            if(db instanceof SQLiteDatabase) {
                /* instrumented */
                SQLiteInstrumentation.execSQL(db, OfflineRequestsTableContract.getDropTableSql());
            } else {
                db.execSQL(OfflineRequestsTableContract.getDropTableSql());
            }
            if(db instanceof SQLiteDatabase) {
                /* instrumented */
                SQLiteInstrumentation.execSQL(db, OfflineRequestsTableContract.getCreateTableSql());
            } else {
                db.execSQL(OfflineRequestsTableContract.getCreateTableSql());
            }
        } catch (Exception error) {
            // Errors are only logged, so opening still returns a database even when the drop or
            // create statement failed.
            QuatatoLogger.errorLog(error.getMessage());
        }
    }
}
