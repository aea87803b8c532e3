/*
 * Picks which identifier in the params map to query mobile data usage by, then passes it with two
 * flags and forceRefresh to UsageRepository.mobileDataUsage and returns its Either unchanged. The
 * keys are tried in order: chargePointId, then serviceId, then billingAccountId.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.MobileDataUsage
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.usage.UsageRepository
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetMobileUsageUseCase @Inject constructor(val usageRepo: UsageRepository) : UseCase<MobileDataUsage, Map<String, String>>() {

    public override suspend fun run(params: Map<String, String>, forceRefresh: Boolean): Either<Failure, MobileDataUsage> {
        return when {
            // A key that is present but has a null or empty value falls through, so
            // chargePointId="" with serviceId="S1" queries S1 with flags false, false.
            params.containsKey("chargePointId") && !params["chargePointId"].isNullOrEmpty() -> {
                usageRepo.mobileDataUsage(params["chargePointId"].toString(), false, true, forceRefresh)
            }
            params.containsKey("serviceId") && !params["serviceId"].isNullOrEmpty() -> {
                usageRepo.mobileDataUsage(params["serviceId"].toString(), false, false, forceRefresh)
            }
            else -> {
                // If billingAccountId is also absent, toString on null sends the text "null".
                usageRepo.mobileDataUsage(params["billingAccountId"].toString(), true, false, forceRefresh)
            }
        }
    }
}
