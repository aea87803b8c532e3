package com.evdedex.infra.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evdedex.infra.Infra;
import com.evdedex.infra.database.tables.BaseTable;
import com.evdedex.infra.database.tables.BrandProfileTable;
import com.evdedex.infra.database.tables.ConversationsTable;
import com.evdedex.infra.database.tables.DialogsTable;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.database.tables.MessagesTable;
import com.evdedex.infra.database.tables.UsersTable;
import com.evdedex.infra.log.LPMobileLog;

/**
 * The SDK's SQLite database ("evdedex_messaging.db"). Version 6 is the schema the tables' create
 * commands give; each table upgrades itself from older versions.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String TAG = "DBHelper";
    public static final String DATABASE_NAME = "evdedex_messaging.db";
    public static final int DATABASE_VERSION = 6;

    private static DBHelper sInstance;
    private static Context sContext;

    private final BaseTable[] mTables = new BaseTable[]{
            new BrandProfileTable(),
            new UsersTable(),
            new ConversationsTable(),
            new DialogsTable(),
            new MessagesTable(),
            new FilesTable()
    };

    DBHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    /**
     * The database of the current application context (a new context, e.g. after a process
     * restart under test, opens its own).
     */
    public static synchronized DBHelper getInstance() {
        Context context = Infra.instance.getApplicationContext();
        if (sInstance == null || sContext != context) {
            sInstance = new DBHelper(context, DATABASE_NAME);
            sContext = context;
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseTable table : mTables) {
            LPMobileLog.d(TAG, "Creating " + table.getName());
            db.execSQL(table.getCreateCommand());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Conversations comes before dialogs and messages: it creates the dialogs table from the
        // old conversations, which the messages copy relies on.
        for (BaseTable table : mTables) {
            table.onTableUpgrade(db, oldVersion, newVersion);
        }
    }

    /**
     * Deletes every row of every table (logout).
     */
    public void clearAll() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(BrandProfileTable.BRAND_TABLE, null, null);
        db.delete(UsersTable.USERS_TABLE, null, null);
        db.delete(ConversationsTable.TABLE_NAME, null, null);
        db.delete(DialogsTable.TABLE_NAME, null, null);
        db.delete(MessagesTable.MESSAGES_TABLE, null, null);
        db.delete(FilesTable.FILES_TABLE, null, null);
    }
}
