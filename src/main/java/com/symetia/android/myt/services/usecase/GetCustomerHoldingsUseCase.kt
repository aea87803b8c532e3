/*
 * Loads CustomerHoldings for one String argument through the customer repository's services call.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject

class GetCustomerHoldingsUseCase  @Inject constructor(val customerRepo: CustomerRepository) :
        UseCase<CustomerHoldings, String>() {

    /**
     * forceRefresh is forwarded unchanged alongside the single String argument.
     */
    override suspend fun run(param: String, forceRefresh: Boolean) =
            customerRepo.services(param, forceRefresh)
}
