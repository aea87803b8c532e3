/*
 * Builds one encrypted Room database for the whole process and reopens it through SafeRoom with a
 * passphrase the caller supplies. getInstance creates it lazily under a lock and caches it in a
 * volatile field, so every later caller gets the same object. When the database file is first
 * created, a Room callback fills the CMS feature-toggle and content tables from bundled data. A
 * single-thread executor runs background IO tasks one at a time, in the order they were submitted.
 */
package com.symetia.android.myt.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.text.SpannableStringBuilder
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.commonsware.cwac.saferoom.SafeHelperFactory
import com.symetia.android.myt.services.model.AuthStateConverter
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.BaseDatabase
import com.symetia.android.myt.services.repository.DateConverter
import com.symetia.android.myt.services.repository.ServiceCache
import com.symetia.android.myt.services.repository.cms.CMS_DT_TABLE_NAME
import com.symetia.android.myt.services.repository.cms.CMS_FT_TABLE_NAME
import com.symetia.android.myt.services.repository.cms.CmsContent
import com.symetia.android.myt.services.repository.cms.CmsDataHelper
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle
import java.util.concurrent.Executors

/**
 * Name of the file on disk; changing it opens a new, empty file, which is created and seeded
 * again.
 */
const val DATABASE_NAME = "mytelstradb"

/**
 * No migrations and no destructive fallback are registered in the builder, so any entity change
 * needs a version bump and a migration, or opening the database fails.
 */
@Database(
    entities = [ServiceCache::class, UserAccount::class, CmsFeatureToggle::class, CmsContent::class],
    exportSchema = false,
    version = 1
)
@TypeConverters(DateConverter::class, AuthStateConverter::class)
abstract class MySymetiaDatabase : BaseDatabase() {

    companion object {
        /**
         * Volatile so that the unlocked read in getInstance sees a fully built instance published
         * by another thread.
         */
        @Volatile
        private var instance: MySymetiaDatabase? = null

        fun ioThread(f: () -> Unit) {
            IO_EXECUTOR.execute(f)
        }

        private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

        /**
         * The key is used only by the call that builds the database; later calls with a different
         * key still return the cached instance.
         */
        fun getInstance(context: Context, key: String): MySymetiaDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context, key).also {
                    instance = it
                }
            }
        }

        private fun buildDatabase(context: Context, key: String): MySymetiaDatabase {
            // Wraps the key in a SpannableStringBuilder because fromUser takes an Editable rather
            // than a String.
            val factory = SafeHelperFactory.fromUser(SpannableStringBuilder(key))
            return Room.databaseBuilder(context, MySymetiaDatabase::class.java, DATABASE_NAME)
                .openHelperFactory(factory)
                .addCallback(
                    object : RoomDatabase.Callback() {
                        // Room calls this only when the file is first created, not on later opens,
                        // so the seeding below runs once per database file.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            // Seed the CMS tables from the bundled data as the database is created, before any
                            // other read or write of it, so that fetched values saved later replace the bundled ones
                            CmsDataHelper.getFeatureTogglesFromFile().forEach {
                                // SQLite has no boolean type, so the toggle is stored as 1 or 0,
                                // which is how Room maps a Boolean field; a row whose key already
                                // exists is replaced.
                                db.insert(CMS_FT_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                                    put("name", it.name); put("description", it.description); put("value", if (it.value) 1 else 0)
                                })
                            }
                            CmsDataHelper.getCmsContentsFromFile().forEach {
                                db.insert(CMS_DT_TABLE_NAME, SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                                    put("name", it.name); put("description", it.description); put("value", it.value)
                                })
                            }
                        }
                    }
                ).build()
        }
    }
}
