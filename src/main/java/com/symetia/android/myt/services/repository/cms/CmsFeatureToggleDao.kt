/*
 * Room DAO for cms_featureToggle: it saves toggles in bulk by name and reads all toggles, the flag
 * of one toggle, or toggles whose name starts with a prefix.
 */
package com.symetia.android.myt.services.repository.cms

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CmsFeatureToggleDao {

    /**
     * REPLACE puts the new row in place of any toggle whose name is already stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveFeatureToggles(cmsFeatureToggle: List<CmsFeatureToggle>)

    @Query(
        """
            SELECT * FROM cms_featureToggle
            """
    )
    fun getAllToggles(): List<CmsFeatureToggle>

    /**
     * Only the value column is selected, so Room maps the flag of the single matching row straight
     * to the Boolean return.
     */
    @Query(
        """
        SELECT value FROM cms_featureToggle WHERE name=:toggleKey
    """
    )
    fun getStatusOfToggle(toggleKey: String): Boolean

    /**
     * Matches by prefix as in CmsContentsDao: key "beta" matches "beta_chat", and a % or _ inside
     * the key also acts as a wildcard.
     */
    @Query(
        """
        SELECT * FROM cms_featureToggle WHERE name LIKE :key||'%'
    """
    )
    fun getTogglesStartingWith(key: String): List<CmsFeatureToggle>
}
