/*
 * Loads subscription details for an account uuid through BillingRepository.subscriptionDetails,
 * forwarding the uuid and forceRefresh unchanged and returning the repository result.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.bills.SubscriptionDetails
import com.symetia.android.myt.services.repository.billing.BillingRepository

import javax.inject.Inject

class GetSubscriptionUseCase @Inject constructor(val billingRepo: BillingRepository) : UseCase<SubscriptionDetails, String>() {

    public override suspend fun run(accountUuid: String, forceRefresh: Boolean) = billingRepo.subscriptionDetails(accountUuid,forceRefresh)
}
