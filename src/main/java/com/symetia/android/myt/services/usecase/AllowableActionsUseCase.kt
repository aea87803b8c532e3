/*
 * Forwards an allowable-actions payload to the customer repository and returns the repository's
 * AllowableActionResponse result as is.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.AllowableActionPayload
import com.symetia.android.myt.services.model.AllowableActionResponse
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject

class AllowableActionsUseCase @Inject constructor(
        private val customerRepository: CustomerRepository
) : UseCase<AllowableActionResponse, AllowableActionPayload>() {

    /**
     * forceRefresh is ignored, so every call reaches the repository the same way.
     */
    override suspend fun run(params: AllowableActionPayload, forceRefresh: Boolean) = customerRepository.allowableActions(params)
}
