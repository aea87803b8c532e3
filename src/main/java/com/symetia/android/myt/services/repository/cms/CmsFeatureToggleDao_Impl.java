/*
 * Saves and reads CMS feature toggles through Room, with the on/off value stored as 1 or 0.
 * saveFeatureToggles writes the whole list in one transaction with INSERT OR REPLACE, so re-saving
 * a name overwrites its value. getAllToggles and getTogglesStartingWith map rows through
 * __readToggles, while getStatusOfToggle reads only the value of one name.
 */
package com.symetia.android.myt.services.repository.cms;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CmsFeatureToggleDao over the cms_featureToggle table, keyed by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CmsFeatureToggleDao_Impl implements CmsFeatureToggleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCmsFeatureToggle;

  public CmsFeatureToggleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCmsFeatureToggle = new EntityInsertionAdapter<CmsFeatureToggle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cms_featureToggle`(`name`,`description`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmsFeatureToggle value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        final int _tmp;
        // The toggle value always binds as 1 or 0, never NULL.
        _tmp = value.getValue() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public void saveFeatureToggles(List<CmsFeatureToggle> cmsFeatureToggle) {
    // One transaction covers the whole list: an exception skips setTransactionSuccessful, and
    // endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCmsFeatureToggle.insert(cmsFeatureToggle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CmsFeatureToggle> getAllToggles() {
    final String _sql = "\n"
            + "            SELECT * FROM cms_featureToggle\n"
            + "            ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readToggles(_statement);
  }

  @Override
  public boolean getStatusOfToggle(String toggleKey) {
    final String _sql = "\n"
            + "        SELECT value FROM cms_featureToggle WHERE name=?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (toggleKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toggleKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // No row reads as false.
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any non-zero stored value means the toggle is on.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CmsFeatureToggle> getTogglesStartingWith(String key) {
    // The key is joined with '%', so "services" matches "services_add_hardware". An underscore or
    // percent in the key acts as a wildcard, ASCII case is ignored, and a null key matches
    // nothing.
    final String _sql = "\n"
            + "        SELECT * FROM cms_featureToggle WHERE name LIKE ?||'%'\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return __readToggles(_statement);
  }

  private List<CmsFeatureToggle> __readToggles(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Presized to the row count. Rows come back in whatever order SQLite returns, since no ORDER
      // BY is given.
      final List<CmsFeatureToggle> _result = new ArrayList<CmsFeatureToggle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CmsFeatureToggle _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final boolean _tmpValue;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValue);
        _tmpValue = _tmp != 0;
        _item = new CmsFeatureToggle(_tmpName,_tmpDescription,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, even if getColumnIndexOrThrow
      // throws for a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
