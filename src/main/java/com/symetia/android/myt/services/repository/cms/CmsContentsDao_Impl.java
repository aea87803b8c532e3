/*
 * Saves and reads CMS content rows (name, description, value) through Room. Saving writes the
 * whole list in one transaction with INSERT OR REPLACE, so an existing name is overwritten and a
 * failure part way leaves none of the batch written. The three reads differ only in their SQL: all
 * rows, names starting with a prefix, or names in a given set. They share __readContents, which
 * maps the cursor to CmsContent objects and frees the cursor and the query.
 */
package com.symetia.android.myt.services.repository.cms;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CmsContentsDao over the cms_content table, keyed by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CmsContentsDao_Impl implements CmsContentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCmsContent;

  public CmsContentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCmsContent = new EntityInsertionAdapter<CmsContent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cms_content`(`name`,`description`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmsContent value) {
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
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
  }

  @Override
  public List<Long> saveCmsContent(List<CmsContent> cmsContents) {
    __db.beginTransaction();
    try {
      // Returns one row id per saved item, in list order.
      List<Long> _result = __insertionAdapterOfCmsContent.insertAndReturnIdsList(cmsContents);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CmsContent> getAllCmsContents() {
    final String _sql = "\n"
            + "        SELECT * FROM cms_content\n"
            + "    ";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __readContents(_statement);
  }

  @Override
  public List<CmsContent> getAllCmsContentsStartingWith(String prefix) {
    // The prefix is joined with '%', so "services" matches both "services" and "services_title".
    // An underscore or percent inside the prefix acts as a wildcard, ASCII case is ignored, and a
    // null prefix matches nothing.
    final String _sql = "\n"
            + "        SELECT * FROM cms_content WHERE name LIKE ?||'%'\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    return __readContents(_statement);
  }

  @Override
  public List<CmsContent> getCmsContents(String[] key) {
    // One placeholder per key, as Room expands a collection argument.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cms_content WHERE name IN (");
    final int _inputSize = key.length;
    // For three keys this appends "?,?,?", which are bound below in array order at indices 1 to 3.
    // An empty array leaves "IN ()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : key) {
      // A null element binds NULL, which equals no name, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return __readContents(_statement);
  }

  private List<CmsContent> __readContents(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      // Presized to the row count so the list does not grow while reading.
      final List<CmsContent> _result = new ArrayList<CmsContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CmsContent _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new CmsContent(_tmpName,_tmpDescription,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released in finally, so the pooled query is returned even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
