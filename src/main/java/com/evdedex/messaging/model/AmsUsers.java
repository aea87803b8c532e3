/*
 * Keeps each brand's consumer id in memory and writes participants' profiles to the users table.
 * The three methods that touch the consumer id map hold this object's lock. The profile methods
 * query the database directly on the calling thread without that lock. clear empties only the map
 * and leaves stored profiles in place.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.database.DBHelper;
import com.evdedex.infra.database.tables.UsersTable;
import com.evdedex.infra.utils.EncryptionVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * The users store (users table) and the consumer id of each brand.
 */
public class AmsUsers {

    /**
     * Maps brand id to consumer id; get returns null for a brand never set, and setting a brand
     * again replaces its id.
     */
    private final Map<String, String> mConsumerIds = new HashMap<>();

    private static SQLiteDatabase db() {
        return DBHelper.getInstance().getWritableDatabase();
    }

    public synchronized String getConsumerId(String brandId) {
        return mConsumerIds.get(brandId);
    }

    public synchronized void setConsumerId(String brandId, String consumerId) {
        mConsumerIds.put(brandId, consumerId);
    }

    /**
     * Stores (or replaces) a participant's profile.
     */
    public void updateUserProfile(String brandId, String originatorId, UserProfile profile) {
        // Rows are written with conflict replace, so a row that clashes with an existing one on a
        // unique key replaces it entirely. A missing first name becomes an empty string and a
        // missing user type becomes CONSUMER, while the other fields may be stored as null.
        ContentValues values = new ContentValues();
        values.put(UsersTable.KEY_ORIGINATOR_ID, originatorId);
        values.put(UsersTable.KEY_BRAND_ID, brandId);
        values.put(UsersTable.KEY_FIRST_NAME, profile.firstName == null ? "" : profile.firstName);
        values.put(UsersTable.KEY_LAST_NAME, profile.lastName);
        values.put(UsersTable.KEY_NICKNAME, profile.nickname);
        values.put(UsersTable.KEY_DESCRIPTION, profile.description);
        values.put(UsersTable.KEY_PHONE_NUMBER, profile.phoneNumber);
        values.put(UsersTable.KEY_EMAIL, profile.email);
        values.put(UsersTable.KEY_PROFILE_IMAGE, profile.avatarUrl);
        values.put(UsersTable.KEY_USER_TYPE, (profile.userType == null ? UserProfile.UserType.CONSUMER : profile.userType).ordinal());
        values.put(UsersTable.KEY_ENCRYPTION_VERSION, EncryptionVersion.NONE.ordinal());
        db().insertWithOnConflict(UsersTable.USERS_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public UserProfile getUserProfile(String originatorId) {
        // Looks up by originator id only, not by brand, and takes the first matching row; the
        // result is null when there is none. Only names, type, nickname and avatar are read back,
        // so description, phone and email keep whatever the constructor gives them.
        Cursor cursor = db().query(UsersTable.USERS_TABLE, null, UsersTable.KEY_ORIGINATOR_ID + "=?", new String[]{originatorId}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserProfile profile = new UserProfile(cursor.getString(cursor.getColumnIndexOrThrow(UsersTable.KEY_FIRST_NAME)),
                    cursor.getString(cursor.getColumnIndexOrThrow(UsersTable.KEY_LAST_NAME)),
                    UserProfile.UserType.values()[cursor.getInt(cursor.getColumnIndexOrThrow(UsersTable.KEY_USER_TYPE))]);
            profile.nickname = cursor.getString(cursor.getColumnIndexOrThrow(UsersTable.KEY_NICKNAME));
            profile.avatarUrl = cursor.getString(cursor.getColumnIndexOrThrow(UsersTable.KEY_PROFILE_IMAGE));
            return profile;
        } finally {
            cursor.close();
        }
    }

    public synchronized void clear() {
        mConsumerIds.clear();
    }
}
