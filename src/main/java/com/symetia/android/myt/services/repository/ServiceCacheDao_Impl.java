/*
 * Stores service cache rows (key, value, user id, type, forceRefresh flag) through Room. The
 * insert, delete and update statements are prepared once in the constructor. Each call acquires
 * one of the two shared statements and releases it in finally. An exception before
 * setTransactionSuccessful makes endTransaction roll the write back. findByKey reads one row for a
 * user and key, and update sets the forceRefresh flag on all rows of one user and type.
 */
package com.symetia.android.myt.services.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room implementation of ServiceCacheDao over the service_cache table, keyed by key. Every write
 * runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceCacheDao_Impl implements ServiceCacheDao {
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so saving a row whose key already exists overwrites that row instead
  // of failing.
  private final EntityInsertionAdapter __insertionAdapterOfServiceCache;

  // Shared statements are compiled once and reused, and each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ServiceCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceCache = new EntityInsertionAdapter<ServiceCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `service_cache`(`key`,`value`,`userId`,`type`,`forceRefresh`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceCache value) {
        // Each text column is bound with bindNull when its getter returns null, and as a string
        // otherwise.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        final int _tmp;
        // SQLite has no boolean type, so forceRefresh is stored as 1 or 0.
        _tmp = value.getForceRefresh() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears the cached rows of every user and type.
        final String _query = "DELETE FROM service_cache";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE service_cache SET forceRefresh = ? where userId = ? and type = ?";
        return _query;
      }
    };
  }

  @Override
  public void save(ServiceCache serviceCache) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfServiceCache.insert(serviceCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released after endTransaction in finally, so the
    // statement goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int update(final String userId, final String type, final boolean status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = status ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      // A null user id or type binds NULL, and a comparison with NULL is never true in SQL, so
      // nothing is updated.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      _argIndex = 3;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public ServiceCache findByKey(String userId, String key) {
    final String _sql = "SELECT * FROM service_cache where userId = ? and key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The same holds for a null key here: the query finds no row and the method returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfForceRefresh = _cursor.getColumnIndexOrThrow("forceRefresh");
      final ServiceCache _result;
      // Only the first matching row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpForceRefresh;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfForceRefresh);
        // Any non-zero stored value reads as true.
        _tmpForceRefresh = _tmp != 0;
        _result = new ServiceCache(_tmpKey,_tmpValue,_tmpUserId,_tmpType,_tmpForceRefresh);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally also covers the case where
      // getColumnIndexOrThrow throws for a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
