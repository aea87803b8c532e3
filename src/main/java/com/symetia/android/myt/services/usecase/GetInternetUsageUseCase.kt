/*
 * Gets InternetDataUsage for one String argument from the usage repository.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.InternetDataUsage
import com.symetia.android.myt.services.repository.usage.UsageRepository

import javax.inject.Inject

class GetInternetUsageUseCase @Inject constructor(val usageRepo: UsageRepository) :
        UseCase<InternetDataUsage, String>() {

    /**
     * forceRefresh is passed through, so the caller controls refresh for this usage query.
     */
    override suspend fun run(params: String, forceRefresh: Boolean) =
            usageRepo.internetDataUsage(params, forceRefresh)
}
