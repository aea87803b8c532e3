/*
 * Room DAO for cms_content: it saves contents in bulk and reads every row, rows whose name starts
 * with a prefix, or rows with any of the given names.
 */
package com.symetia.android.myt.services.repository.cms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CmsContentsDao {

    /**
     * With REPLACE, a row whose name is already stored is overwritten, and the returned list holds
     * one row ID for each entry inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveCmsContent(cmsContents: List<CmsContent>): List<Long>

    @Query(
        """
        SELECT * FROM cms_content
    """
    )
    fun getAllCmsContents(): List<CmsContent>

    /**
     * The SQL concatenation appends the % wildcard, so prefix "home" matches "home_title"; SQLite
     * LIKE ignores ASCII case by default.
     */
    @Query(
        """
        SELECT * FROM cms_content WHERE name LIKE :prefix||'%'
    """
    )
    fun getAllCmsContentsStartingWith(prefix: String): List<CmsContent>

    /**
     * Room expands the array into one bound parameter per key, and names with no row are simply
     * left out of the result.
     */
    @Query(
        """
        SELECT * FROM cms_content WHERE name IN (:key)
    """
    )
    fun getCmsContents(key: Array<out String>): List<CmsContent>
}
