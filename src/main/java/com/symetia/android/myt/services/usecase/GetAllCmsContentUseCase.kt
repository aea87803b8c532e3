/*
 * Fetches CMS content for keys starting with the given prefixes and returns the CMS repository's
 * String-to-String map.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.repository.cms.CmsRepository

import javax.inject.Inject

class GetAllCmsContentUseCase @Inject constructor(val cmsRepo: CmsRepository) :
        UseCase<Map<String, String>, Array<out String>>() {

    /**
     * forceRefresh is ignored.
     */
    override suspend fun run(params: Array<out String>, forceRefresh: Boolean) =
            cmsRepo.getCmsContentsForKeysStartingWith(params)
}
