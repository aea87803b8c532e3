package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * A table of the SDK's database: its create statement and its upgrade steps.
 */
public interface BaseTable {
    String getName();

    String getCreateCommand();

    void onTableUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
