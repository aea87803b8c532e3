/*
 * Reads and writes rows of the user_account table through Room for the UserAccountDao interface.
 * Each row holds a user name, an AuthState stored as JSON text and an active flag. The constructor
 * prepares reusable insert, delete and update adapters, plus three shared statements, against one
 * RoomDatabase. Each write method wraps its work in a transaction on that database. Each query
 * binds its arguments, maps cursor rows back to UserAccount, and releases both cursor and
 * statement in finally blocks.
 */
package com.symetia.android.myt.services.repository.login;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symetia.android.myt.services.model.AuthStateConverter;
import com.symetia.android.myt.services.model.UserAccount;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.AuthState;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAccountDao_Impl implements UserAccountDao {
  private final RoomDatabase __db;

  // One converter instance serves both toJson in writes and fromJson in reads, so a change to its
  // text format affects stored rows on both sides.
  private final AuthStateConverter __authStateConverter = new AuthStateConverter();

  private final EntityInsertionAdapter __insertionAdapterOfUserAccount;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserAccount;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserAccount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStateForUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of INSERT OR REPLACE, a uniqueness conflict makes the existing row be replaced
    // instead of the insert failing.
    this.__insertionAdapterOfUserAccount = new EntityInsertionAdapter<UserAccount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_account`(`userName`,`authState`,`activeState`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccount value) {
        // A null user name is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        final String _tmp;
        _tmp = __authStateConverter.toJson(value.getAuthState());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        // The flag is stored as 1 or 0, and every read turns any non-zero value back into true.
        _tmp_1 = value.getActiveState() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__deletionAdapterOfUserAccount = new EntityDeletionOrUpdateAdapter<UserAccount>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_account` WHERE `userName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccount value) {
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
      }
    };
    // The user name is bound twice, as the new value in position 1 and as the WHERE key in
    // position 4. This update therefore never renames a user; it rewrites authState and
    // activeState of the row with the same name. OR ABORT aborts the statement on a constraint
    // violation.
    this.__updateAdapterOfUserAccount = new EntityDeletionOrUpdateAdapter<UserAccount>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_account` SET `userName` = ?,`authState` = ?,`activeState` = ? WHERE `userName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccount value) {
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        final String _tmp;
        _tmp = __authStateConverter.toJson(value.getAuthState());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.getActiveState() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
      }
    };
    // There is no WHERE clause, so this statement sets activeState on every row of the table. For
    // example, updateState(false) clears the flag for all users.
    this.__preparedStmtOfUpdateState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account SET activeState= ? ";
        return _query;
      }
    };
    // Changes only rows whose userName equals the second bound argument.
    this.__preparedStmtOfUpdateStateForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account SET activeState= ? where userName= ?";
        return _query;
      }
    };
    // Removes every row, unlike deleteUsers, which removes rows by user name.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_account";
        return _query;
      }
    };
  }

  @Override
  public long saveUserDetails(UserAccount account) {
    // setTransactionSuccessful must run before endTransaction in finally. Otherwise endTransaction
    // rolls back, which is exactly what happens when the insert throws.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the row id of the inserted or replacing row.
      long _result = __insertionAdapterOfUserAccount.insertAndReturnId(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUsers(List<UserAccount> users) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the number of rows deleted across the whole list. An empty list, or
      // users with no matching row, contribute 0.
      _total += __deletionAdapterOfUserAccount.handleMultiple(users);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAuthState(UserAccount user) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns the count of changed rows, which is 0 when no row has this user's name; callers
      // can use that to detect a missing user.
      _total += __updateAdapterOfUserAccount.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateState(final boolean activeState) {
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it goes back for reuse even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = activeState ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateState.release(_stmt);
    }
  }

  @Override
  public long updateStateForUser(final boolean activeState, final String username) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateForUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = activeState ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (username == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, username);
      }
      // executeUpdateDelete returns the number of affected rows, widened to long here. For
      // example, it returns 0 when no user has that name.
      final long _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStateForUser.release(_stmt);
    }
  }

  @Override
  public void delete() {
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
  public UserAccount getUserAccountDetails(String userName) {
    final String _sql = "SELECT * FROM user_account where userName = ?";
    // The 1 is the number of bind arguments. The pooled query object is handed back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfAuthState = _cursor.getColumnIndexOrThrow("authState");
      final int _cursorIndexOfActiveState = _cursor.getColumnIndexOrThrow("activeState");
      final UserAccount _result;
      // Only the first row is mapped and any further rows are ignored. With no match the method
      // returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final AuthState _tmpAuthState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAuthState);
        // The authState text is turned back into an AuthState through the same converter used for
        // writes; what a NULL column yields depends on fromJson.
        _tmpAuthState = this.__authStateConverter.fromJson(_tmp);
        final boolean _tmpActiveState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActiveState);
        _tmpActiveState = _tmp_1 != 0;
        _result = new UserAccount(_tmpUserName,_tmpAuthState,_tmpActiveState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Several rows can share one activeState value, but only the first row in cursor order is
  // returned. Because the query has no ORDER BY, it does not fix which row that is.
  @Override
  public UserAccount getUserByStatus(boolean activeState) {
    final String _sql = "SELECT * FROM user_account where activeState = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = activeState ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfAuthState = _cursor.getColumnIndexOrThrow("authState");
      final int _cursorIndexOfActiveState = _cursor.getColumnIndexOrThrow("activeState");
      final UserAccount _result;
      if(_cursor.moveToFirst()) {
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final AuthState _tmpAuthState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAuthState);
        _tmpAuthState = this.__authStateConverter.fromJson(_tmp_1);
        final boolean _tmpActiveState;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfActiveState);
        _tmpActiveState = _tmp_2 != 0;
        _result = new UserAccount(_tmpUserName,_tmpAuthState,_tmpActiveState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UserAccount> getAllUsers() {
    final String _sql = "SELECT * FROM user_account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfAuthState = _cursor.getColumnIndexOrThrow("authState");
      final int _cursorIndexOfActiveState = _cursor.getColumnIndexOrThrow("activeState");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<UserAccount> _result = new ArrayList<UserAccount>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final UserAccount _item;
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        final AuthState _tmpAuthState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAuthState);
        _tmpAuthState = this.__authStateConverter.fromJson(_tmp);
        final boolean _tmpActiveState;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfActiveState);
        _tmpActiveState = _tmp_1 != 0;
        _item = new UserAccount(_tmpUserName,_tmpAuthState,_tmpActiveState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
