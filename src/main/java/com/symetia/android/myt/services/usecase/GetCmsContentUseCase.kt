/*
 * Passes CMS keys to the repository's given-keys lookup, the counterpart of the prefix lookup in
 * GetAllCmsContentUseCase, and returns its map result.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.repository.cms.CmsRepository

import javax.inject.Inject

class GetCmsContentUseCase @Inject constructor(val cmsRepo: CmsRepository) :
        UseCase<Map<String, String>, Array<out String>>() {

    /**
     * forceRefresh is ignored.
     */
    override suspend fun run(params: Array<out String>, forceRefresh: Boolean) =
            cmsRepo.getCmsContentsForGivenKeys(params)
}
