/*
 * Fetches a CustomerProfile for a String argument, the same repository call
 * GetActiveUserAccountAndProfilesUseCase makes with the active user's userName.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject

class GetCustomerProfileUseCase @Inject constructor(val customerRepo: CustomerRepository) :
        UseCase<CustomerProfile, String>() {

    /**
     * forceRefresh goes through unchanged.
     */
    override suspend fun run(params: String, forceRefresh: Boolean) =
            customerRepo.getCustomerProfile(params, forceRefresh)
}
