/*
 * Declares the users table's column names and CREATE statement, plus a partial column list for
 * queries. onTableUpgrade does nothing, so existing databases keep this table unchanged at every
 * version.
 */
package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table of inserted users
 */

public class UsersTable implements BaseTable {

    /**
     * Class simple name, used as the value getName returns rather than the SQL table name.
     */
    private static final String TAG = UsersTable.class.getSimpleName();

    // Users table
    public static final String USERS_TABLE = "users";
    // User keys
    public static final String KEY_ORIGINATOR_ID    = "originatorId";
    public static final String KEY_BRAND_ID         = "brandId";
    public static final String KEY_DESCRIPTION      = "description";
    public static final String KEY_FIRST_NAME       = "firstName";
    public static final String KEY_LAST_NAME        = "lastName";
    public static final String KEY_NICKNAME         = "nickname";
    public static final String KEY_PHONE_NUMBER     = "phoneNumber";
    public static final String KEY_USER_TYPE        = "userType";
    public static final String KEY_REQUEST_ID       = "requestId";
    public static final String KEY_EMAIL            = "email";
    public static final String KEY_PROFILE_IMAGE    = "profileImage";
    public static final String KEY_COVER_IMAGE      = "coverImage";

    public static final String KEY_ENCRYPTION_VERSION      = "encryptVer";

    /**
     * The messages table also has a column named encryptVer. This name differs from the messages
     * table's counterpart, message_encryptVer.
     */
    public static final String ENCRYPTION_VERSION_CURSOR_AS_VALUE = "user_encryptVer";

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
        sb.append("create table ").append(USERS_TABLE).append("(");
        sb.append("_id").append(" integer primary key autoincrement,");
        // originatorId is required and unique with no ON CONFLICT clause, so inserting a second
        // row for the same originator fails rather than replacing or skipping the existing one.
        sb.append(KEY_ORIGINATOR_ID).append(" text unique not null,");
        sb.append(KEY_BRAND_ID).append(" text,");
        sb.append(KEY_DESCRIPTION).append(" text,");
        // firstName, userType and encryptVer are the other required columns, and an insert that
        // lacks any of them is rejected.
        sb.append(KEY_FIRST_NAME).append(" text not null,");
        sb.append(KEY_LAST_NAME).append(" text,");
        sb.append(KEY_NICKNAME).append(" text,");
        sb.append(KEY_PHONE_NUMBER).append(" text,");
        sb.append(KEY_USER_TYPE).append(" integer not null,");
        sb.append(KEY_REQUEST_ID).append(" big int,");
        sb.append(KEY_EMAIL).append(" text,");
        sb.append(KEY_PROFILE_IMAGE).append(" text,");
        sb.append(KEY_ENCRYPTION_VERSION).append(" integer not null,");
        sb.append(KEY_COVER_IMAGE).append(" text");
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

    }

    /**
     * Omits _id, originatorId, nickname and encryptVer, so a cursor built from this list cannot
     * read those columns. The trailing comma after KEY_COVER_IMAGE is legal in a Java array
     * initializer and adds no element.
     */
    public static String[] getProjection(){
        return new String[] {
                KEY_BRAND_ID,
                KEY_DESCRIPTION,
                KEY_FIRST_NAME,
                KEY_LAST_NAME,
                KEY_PHONE_NUMBER,
                KEY_USER_TYPE,
                KEY_REQUEST_ID,
                KEY_EMAIL,
                KEY_PROFILE_IMAGE,
                KEY_COVER_IMAGE,
        };
    }

}
