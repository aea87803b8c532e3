package com.evdedex.infra.database.tables;

import android.database.sqlite.SQLiteDatabase;

/**
 * SQL Table for Brand Profile
 */

public class BrandProfileTable implements BaseTable {

    /**
     * getName returns this simple class name, "BrandProfileTable", which is not the SQL table name
     * held in BRAND_TABLE.
     */
    private static final String TAG = BrandProfileTable.class.getSimpleName();

    // Brand table
    public static final String BRAND_TABLE = "brandProfile";
    // Brand profile keys
    public static final String KEY_BIO              = "bio";
    public static final String KEY_NAME             = "name";
    public static final String KEY_BRAND_ID         = "brandId";
    public static final String KEY_SKILL            = "skill";
    public static final String KEY_LOGO_IMAGE       = "logoImage";
    public static final String KEY_IS_SAVED         = "isSaved";
    public static final String KEY_COVER_IMAGE      = "coverImage";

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
        // Every column line ends with a comma except the last, so a column added after coverImage
        // needs a comma appended to that line.
        sb.append("create table ").append(BRAND_TABLE).append("(");
        sb.append("_id").append(" integer primary key autoincrement,");
        sb.append(KEY_BIO).append(" text,");
        sb.append(KEY_NAME).append(" text not null,");
        sb.append(KEY_BRAND_ID).append(" text not null,");
        sb.append(KEY_SKILL).append(" text,");
        sb.append(KEY_LOGO_IMAGE).append(" text,");
        // SQLite has no boolean type, so the saved flag is stored as an integer.
        sb.append(KEY_IS_SAVED).append(" integer,");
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
}
