/*
 * Retrieves a LoyaltyDetailsResponse for a String argument through the customer repository and
 * forwards forceRefresh.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.LoyaltyDetailsResponse
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetLoyaltyDetailsUseCase @Inject constructor(val customerRepo: CustomerRepository) :
        UseCase<LoyaltyDetailsResponse, String>() {

    override suspend fun run(params: String, forceRefresh: Boolean) =
            customerRepo.getLoyaltyDetails(params, forceRefresh)
}
