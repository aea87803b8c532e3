/*
 * Returns BillingAccountDetails for one account id by calling the billing repository.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.bills.BillingAccountDetails
import com.symetia.android.myt.services.repository.billing.BillingRepository

import javax.inject.Inject

class GetBillingUseCase @Inject constructor(val billingRepo: BillingRepository) :
        UseCase<BillingAccountDetails, String>() {

    /**
     * The parameter is named accountId rather than params; forceRefresh is not passed on, so any
     * refresh choice is left to the repository.
     */
    override suspend fun run(accountId: String, forceRefresh: Boolean) =
            billingRepo.accountDetails(accountId)
}
