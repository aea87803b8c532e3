/*
 * Declares the Room queries on the service cache table: fetch one row by user and key, insert
 * replacing any row with the same key, clear every row, and set the refresh flag on a user's rows
 * of one type.
 */
package com.symetia.android.myt.services.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters

@Dao
@TypeConverters(DateConverter::class)
interface ServiceCacheDao {
    /**
     * A null userId matches no row, because the SQL comparison = NULL is never true.
     */
    @Query("SELECT * FROM $SERVICE_CACHE_TABLE_NAME where userId = :userId and key = :key")
    fun findByKey(userId: String?, key: String): ServiceCache?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(serviceCache: ServiceCache)

    @Query("DELETE FROM $SERVICE_CACHE_TABLE_NAME")
    fun delete()

    /**
     * Returns how many rows were changed.
     */
    @Query("UPDATE $SERVICE_CACHE_TABLE_NAME SET forceRefresh = :status where userId = :userId and type = :type")
    fun update(userId: String, type: String, status: Boolean): Int
}
