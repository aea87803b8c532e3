/*
 * Implements the Room database over four tables: service_cache, user_account, cms_featureToggle
 * and cms_content. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates
 * and opens the schema. Each SQL statement goes through New Relic's SQLiteInstrumentation when the
 * handle is a framework SQLiteDatabase and through plain execSQL otherwise. clearAllTables empties
 * every table in one transaction while keeping foreign keys from blocking the deletes. The four
 * DAO accessors each build their DAO lazily, once per database object, and share it with all later
 * callers.
 */
package com.symetia.android.myt.data;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.symetia.android.myt.services.repository.ServiceCacheDao;
import com.symetia.android.myt.services.repository.ServiceCacheDao_Impl;
import com.symetia.android.myt.services.repository.cms.CmsContentsDao;
import com.symetia.android.myt.services.repository.cms.CmsContentsDao_Impl;
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggleDao;
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggleDao_Impl;
import com.symetia.android.myt.services.repository.login.UserAccountDao;
import com.symetia.android.myt.services.repository.login.UserAccountDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MySymetiaDatabase_Impl extends MySymetiaDatabase {
  // The four DAO fields are volatile so that the double-checked locking in the accessors publishes
  // a fully constructed DAO to other threads.
  private volatile ServiceCacheDao _serviceCacheDao;

  private volatile UserAccountDao _userAccountDao;

  private volatile CmsFeatureToggleDao _cmsFeatureToggleDao;

  private volatile CmsContentsDao _cmsContentsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The first hash string must equal the identity hash
    // written into room_master_table in createAllTables, because Room compares the two on open to
    // decide whether the stored schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast through Object lets this check compile, since SQLiteDatabase does not implement
        // SupportSQLiteDatabase. Both branches run the same SQL text, and the same pattern repeats
        // for every statement below.
        if ((Object) _db instanceof SQLiteDatabase) {
                    // Deleting a user_account row cascades to its cache rows through userId. Rows
                    // with a null userId belong to no account and are untouched by such deletes.
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `service_cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `forceRefresh` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`userId`) REFERENCES `user_account`(`userName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `service_cache` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `userId` TEXT, `type` TEXT NOT NULL, `forceRefresh` INTEGER NOT NULL, PRIMARY KEY(`key`), FOREIGN KEY(`userId`) REFERENCES `user_account`(`userName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    // These index statements lack IF NOT EXISTS, so createAllTables must only run
                    // on a database where they do not exist yet. A second run would fail on the
                    // duplicate index name.
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE  INDEX `index_service_cache_userId_key` ON `service_cache` (`userId`, `key`)");
                } else {
          _db.execSQL("CREATE  INDEX `index_service_cache_userId_key` ON `service_cache` (`userId`, `key`)");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE  INDEX `index_service_cache_key` ON `service_cache` (`key`)");
                } else {
          _db.execSQL("CREATE  INDEX `index_service_cache_key` ON `service_cache` (`key`)");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE  INDEX `index_service_cache_userId_type` ON `service_cache` (`userId`, `type`)");
                } else {
          _db.execSQL("CREATE  INDEX `index_service_cache_userId_type` ON `service_cache` (`userId`, `type`)");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `user_account` (`userName` TEXT NOT NULL, `authState` TEXT, `activeState` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
                } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `user_account` (`userName` TEXT NOT NULL, `authState` TEXT, `activeState` INTEGER NOT NULL, PRIMARY KEY(`userName`))");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `cms_featureToggle` (`name` TEXT NOT NULL, `description` TEXT, `value` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `cms_featureToggle` (`name` TEXT NOT NULL, `description` TEXT, `value` INTEGER NOT NULL, PRIMARY KEY(`name`))");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `cms_content` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
                } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `cms_content` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    // room_master_table holds Room's own bookkeeping and is not among the entity
                    // tables dropped, cleared or tracked below.
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    // The single row with id 42 stores the schema identity hash. Changing the
                    // schema without updating this value and the delegate's hash makes them
                    // disagree.
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c8a942171031e06539cecfec0fde741b\")");
                } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c8a942171031e06539cecfec0fde741b\")");
                }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // service_cache is dropped first because its foreign key points at user_account. The child
        // table goes before the parent it references.
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `service_cache`");
                } else {
          _db.execSQL("DROP TABLE IF EXISTS `service_cache`");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `user_account`");
                } else {
          _db.execSQL("DROP TABLE IF EXISTS `user_account`");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `cms_featureToggle`");
                } else {
          _db.execSQL("DROP TABLE IF EXISTS `cms_featureToggle`");
                }
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `cms_content`");
                } else {
          _db.execSQL("DROP TABLE IF EXISTS `cms_content`");
                }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered. Each callback runs after all
        // tables exist.
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the callbacks run so that they and the invalidation tracker
        // already see an open database.
        mDatabase = _db;
        if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("PRAGMA foreign_keys = ON");
                } else {
          SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA foreign_keys = ON");
                }
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo, read the real one with
        // TableInfo.read, and throw if they differ. The exception message prints both. In a
        // Column, the boolean is NOT NULL and the last number is the primary-key position. For
        // example, key is TEXT NOT NULL and first in the key (1), while value, with 0, is not part
        // of the key.
        final HashMap<String, TableInfo.Column> _columnsServiceCache = new HashMap<String, TableInfo.Column>(5);
        _columnsServiceCache.put("key", new TableInfo.Column("key", "TEXT", true, 1));
        _columnsServiceCache.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        _columnsServiceCache.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsServiceCache.put("type", new TableInfo.Column("type", "TEXT", true, 0));
        _columnsServiceCache.put("forceRefresh", new TableInfo.Column("forceRefresh", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceCache = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run as referenced table, on-delete action, on-update action, local columns,
        // referenced columns. This matches ON DELETE CASCADE ON UPDATE NO ACTION in the CREATE
        // statement.
        _foreignKeysServiceCache.add(new TableInfo.ForeignKey("user_account", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("userName")));
        final HashSet<TableInfo.Index> _indicesServiceCache = new HashSet<TableInfo.Index>(3);
        // The false flag marks each index as non-unique. Names and column order must match the
        // CREATE INDEX statements exactly for equals to succeed.
        _indicesServiceCache.add(new TableInfo.Index("index_service_cache_userId_key", false, Arrays.asList("userId", "key")));
        _indicesServiceCache.add(new TableInfo.Index("index_service_cache_key", false, Arrays.asList("key")));
        _indicesServiceCache.add(new TableInfo.Index("index_service_cache_userId_type", false, Arrays.asList("userId", "type")));
        final TableInfo _infoServiceCache = new TableInfo("service_cache", _columnsServiceCache, _foreignKeysServiceCache, _indicesServiceCache);
        final TableInfo _existingServiceCache = TableInfo.read(_db, "service_cache");
        if (! _infoServiceCache.equals(_existingServiceCache)) {
          throw new IllegalStateException("Migration didn't properly handle service_cache(com.symetia.android.myt.services.repository.ServiceCache).\n"
                  + " Expected:\n" + _infoServiceCache + "\n"
                  + " Found:\n" + _existingServiceCache);
        }
        final HashMap<String, TableInfo.Column> _columnsUserAccount = new HashMap<String, TableInfo.Column>(3);
        _columnsUserAccount.put("userName", new TableInfo.Column("userName", "TEXT", true, 1));
        _columnsUserAccount.put("authState", new TableInfo.Column("authState", "TEXT", false, 0));
        _columnsUserAccount.put("activeState", new TableInfo.Column("activeState", "INTEGER", true, 0));
        // Empty sets mean user_account must have no foreign keys and no indices. An extra index on
        // disk would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccount = new TableInfo("user_account", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        final TableInfo _existingUserAccount = TableInfo.read(_db, "user_account");
        if (! _infoUserAccount.equals(_existingUserAccount)) {
          throw new IllegalStateException("Migration didn't properly handle user_account(com.symetia.android.myt.services.model.UserAccount).\n"
                  + " Expected:\n" + _infoUserAccount + "\n"
                  + " Found:\n" + _existingUserAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsCmsFeatureToggle = new HashMap<String, TableInfo.Column>(3);
        _columnsCmsFeatureToggle.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsCmsFeatureToggle.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCmsFeatureToggle.put("value", new TableInfo.Column("value", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCmsFeatureToggle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCmsFeatureToggle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCmsFeatureToggle = new TableInfo("cms_featureToggle", _columnsCmsFeatureToggle, _foreignKeysCmsFeatureToggle, _indicesCmsFeatureToggle);
        final TableInfo _existingCmsFeatureToggle = TableInfo.read(_db, "cms_featureToggle");
        if (! _infoCmsFeatureToggle.equals(_existingCmsFeatureToggle)) {
          throw new IllegalStateException("Migration didn't properly handle cms_featureToggle(com.symetia.android.myt.services.repository.cms.CmsFeatureToggle).\n"
                  + " Expected:\n" + _infoCmsFeatureToggle + "\n"
                  + " Found:\n" + _existingCmsFeatureToggle);
        }
        final HashMap<String, TableInfo.Column> _columnsCmsContent = new HashMap<String, TableInfo.Column>(3);
        _columnsCmsContent.put("name", new TableInfo.Column("name", "TEXT", true, 1));
        _columnsCmsContent.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsCmsContent.put("value", new TableInfo.Column("value", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCmsContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCmsContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCmsContent = new TableInfo("cms_content", _columnsCmsContent, _foreignKeysCmsContent, _indicesCmsContent);
        final TableInfo _existingCmsContent = TableInfo.read(_db, "cms_content");
        if (! _infoCmsContent.equals(_existingCmsContent)) {
          throw new IllegalStateException("Migration didn't properly handle cms_content(com.symetia.android.myt.services.repository.cms.CmsContent).\n"
                  + " Expected:\n" + _infoCmsContent + "\n"
                  + " Found:\n" + _existingCmsContent);
        }
      }
    }, "c8a942171031e06539cecfec0fde741b", "7695036feba36867cb42cd2b7bc44337");
    // The file name and the open callback come from the DatabaseConfiguration. The helper factory
    // chosen in that configuration builds the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker watches these four tables for change notifications. The names must match the
    // created tables, or observers of a table would never be notified.
    return new InvalidationTracker(this, "service_cache","user_account","cms_featureToggle","cms_content");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming can block, so running this on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA foreign_keys = FALSE");
                } else {
          _db.execSQL("PRAGMA foreign_keys = FALSE");
                }
      }
      super.beginTransaction();
      // Deferring the checks until commit lets the tables be emptied in any order without a
      // constraint error part way through.
      if (_supportsDeferForeignKeys) {
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA defer_foreign_keys = TRUE");
                } else {
          _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
                }
      }
      if ((Object) _db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `service_cache`");
            } else {
        _db.execSQL("DELETE FROM `service_cache`");
            }
      if ((Object) _db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `user_account`");
            } else {
        _db.execSQL("DELETE FROM `user_account`");
            }
      if ((Object) _db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `cms_featureToggle`");
            } else {
        _db.execSQL("DELETE FROM `cms_featureToggle`");
            }
      if ((Object) _db instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `cms_content`");
            } else {
        _db.execSQL("DELETE FROM `cms_content`");
            }
      // Only a run that reaches this line commits. If any DELETE throws, endTransaction in the
      // finally block rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "PRAGMA foreign_keys = TRUE");
                } else {
          _db.execSQL("PRAGMA foreign_keys = TRUE");
                }
      }
      // A full WAL checkpoint moves the deletions into the main database file. The returned cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // the space reclaim is skipped rather than failing.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM");
                } else {
          _db.execSQL("VACUUM");
                }
      }
    }
  }

  @Override
  public ServiceCacheDao serviceCacheDao() {
    // The fast path reads the volatile field without locking. Only the first callers enter the
    // synchronized block, where the null check is repeated so that exactly one
    // ServiceCacheDao_Impl is built per database.
    if (_serviceCacheDao != null) {
      return _serviceCacheDao;
    } else {
      synchronized(this) {
        if(_serviceCacheDao == null) {
          _serviceCacheDao = new ServiceCacheDao_Impl(this);
        }
        return _serviceCacheDao;
      }
    }
  }

  @Override
  public UserAccountDao userAccountDao() {
    // Uses the same double-checked lazy creation as serviceCacheDao: every call returns the one
    // UserAccountDao_Impl bound to this database.
    if (_userAccountDao != null) {
      return _userAccountDao;
    } else {
      synchronized(this) {
        if(_userAccountDao == null) {
          _userAccountDao = new UserAccountDao_Impl(this);
        }
        return _userAccountDao;
      }
    }
  }

  @Override
  public CmsFeatureToggleDao cmsToggleDao() {
    // Uses the same lazy pattern. The lock is this database object, shared with the other DAO
    // accessors, so concurrent first calls to different accessors wait on each other briefly.
    if (_cmsFeatureToggleDao != null) {
      return _cmsFeatureToggleDao;
    } else {
      synchronized(this) {
        if(_cmsFeatureToggleDao == null) {
          _cmsFeatureToggleDao = new CmsFeatureToggleDao_Impl(this);
        }
        return _cmsFeatureToggleDao;
      }
    }
  }

  @Override
  public CmsContentsDao cmsContentDao() {
    // Uses the same lazy pattern. Once the field is set, later calls return it without taking the
    // lock.
    if (_cmsContentsDao != null) {
      return _cmsContentsDao;
    } else {
      synchronized(this) {
        if(_cmsContentsDao == null) {
          _cmsContentsDao = new CmsContentsDao_Impl(this);
        }
        return _cmsContentsDao;
      }
    }
  }
}
