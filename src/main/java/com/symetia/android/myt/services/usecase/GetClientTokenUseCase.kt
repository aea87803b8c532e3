/*
 * Fetches ClientTokenDetails from the billing repository and takes no input, hence the Unit
 * parameter type.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.ClientTokenDetails
import com.symetia.android.myt.services.repository.billing.BillingRepository

import javax.inject.Inject

class GetClientTokenUseCase @Inject constructor(val billingRepo: BillingRepository) :
        UseCase<ClientTokenDetails, Unit>() {

    /**
     * Only forceRefresh is forwarded; params carries nothing.
     */
    override suspend fun run(params: Unit, forceRefresh: Boolean) =
            billingRepo.clientTokenDetails(forceRefresh)
}
