/*
 * Exposes CMS text and feature toggles: toggle checks read the injected repository directly, while
 * both fetch methods pass keys or prefixes to a use case and post its result to one shared
 * single-event LiveData.
 */
package com.symetia.android.myt.cms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.repository.cms.CmsRepository
import com.symetia.android.myt.services.usecase.GetAllCmsContentUseCase
import com.symetia.android.myt.services.usecase.GetCmsContentUseCase
import com.symetia.android.myt.services.util.SingleLiveEvent
import com.symetia.android.myt.util.Logger
import javax.inject.Inject

class CmsDataViewModel @Inject constructor() : ViewModel() {

    @Inject
    lateinit var cmsRepo: CmsRepository

    @Inject
    lateinit var fetchAllTextWithPrefix: GetAllCmsContentUseCase

    @Inject
    lateinit var fetchCmsTextValue: GetCmsContentUseCase

    /**
     * Created as a SingleLiveEvent but exposed as read-only LiveData; both fetch methods cast it
     * back to post, so prefix and key results arrive on this one stream.
     */
    val cmsContentsLiveData: LiveData<Map<String, String>> = SingleLiveEvent()

    val cmsContentsStatusLiveData = SingleLiveEvent<Boolean>()

    fun isFeatureEnabled(key: String): Boolean {
        // An absent key returns false before the non-null assertion runs.
        return cmsRepo.featureToggles.containsKey(key) && cmsRepo.featureToggles[key]!!
    }

    fun getCmsContentsWithKeyStartingWith(vararg prefixes: String) = fetchAllTextWithPrefix(arrayOf(*prefixes)) {
        (cmsContentsLiveData as SingleLiveEvent).value = it.either({
            Logger.debug("failed fetch")
            mapOf<String, String>()
        }, { it!! })
    }

    fun getCmsContents(vararg keys: String) = fetchCmsTextValue(arrayOf(*keys)) {
        (cmsContentsLiveData as SingleLiveEvent).value = it.either({
            Logger.debug("failed fetch")
            mapOf<String, String>()
        }, { it!! })
    }
}
