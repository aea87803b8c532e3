/*
 * Wraps the two CMS DAOs for the repository layer. It writes toggles and contents, returns raw
 * lists, and turns content lookups into name-to-value maps wrapped in Either. An empty lookup is
 * reported as Failure.DatabaseError rather than as an empty map.
 */
package com.symetia.android.myt.services.repository.cms

import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject

class CmsDBDataSource @Inject constructor(
    val cmsFeatureToggle: CmsFeatureToggleDao,
    val cmsContentsDao: CmsContentsDao
) {

    /**
     * These are two separate writes, toggles first, and each uses REPLACE, so an entry whose name
     * already exists overwrites the stored row.
     */
    fun insertCmsValues(
        toggles: List<CmsFeatureToggle>,
        cmsContents: List<CmsContent>
    ) {
        cmsFeatureToggle.saveFeatureToggles(toggles)
        cmsContentsDao.saveCmsContent(cmsContents)
    }

    fun getAllCmsToggles(): List<CmsFeatureToggle> {
        return cmsFeatureToggle.getAllToggles()
    }

    fun getAllCmsContents(): List<CmsContent> {
        return cmsContentsDao.getAllCmsContents()
    }

    /**
     * The result is Right if at least one key matched: keys ["a","b"] with only "a" stored give
     * Right({a=…}), and no match at all gives Left.
     */
    fun getCmsContentsForGivenKeys(keys: Array<out String>): Either<Failure, Map<String, String>> {
        cmsContentsDao.getCmsContents(keys).let {
            if (!it.isNullOrEmpty()) {
                return Either.Right(cmsContentListToStringMap(it))
            }
        }
        return Either.Left(Failure.DatabaseError())
    }

    /**
     * Runs one query per prefix and merges the results. Overlapping prefixes such as "home" and
     * "home_t" return the same rows, which collapse onto one map key. No prefixes, or no matches,
     * give Left.
     */
    fun getCmsContentsForKeysStartingWith(prefixes: Array<out String>): Either<Failure, Map<String, String>> {
        val cmsContentMap = HashMap<String, String>()
        for (prefix in prefixes) {
            cmsContentMap.putAll(cmsContentListToStringMap(cmsContentsDao.getAllCmsContentsStartingWith(prefix)))
        }
        if (cmsContentMap.isNotEmpty()) {
            return Either.Right(cmsContentMap)
        }
        return Either.Left(Failure.DatabaseError())
    }

    /**
     * Because name is the primary key, every stored row gives one distinct map entry.
     */
    private fun cmsContentListToStringMap(toggle: List<CmsContent>): Map<String, String> {
        val stringMap = HashMap<String, String>()
        toggle.forEach { content ->
            stringMap.put(content.name, content.value)
        }
        return stringMap
    }
}
