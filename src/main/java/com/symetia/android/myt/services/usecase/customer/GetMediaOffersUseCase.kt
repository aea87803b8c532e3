/*
 * Exposes the customer repository's media offers as a UseCase that returns MediaOffers and needs
 * no parameters.
 */
package com.symetia.android.myt.services.usecase.customer

import com.symetia.android.myt.services.model.MediaOffers
import com.symetia.android.myt.services.repository.customer.CustomerRepository
import com.symetia.android.myt.services.usecase.UseCase
import javax.inject.Inject

/**
 * customerRepo is a public val, so the repository can be read from outside.
 */
class GetMediaOffersUseCase @Inject constructor(val customerRepo: CustomerRepository) :
        UseCase<MediaOffers, Unit>() {
    /**
     * Takes no input; forceRefresh is passed on to mediaOffers.
     */
    override suspend fun run(params: Unit, forceRefresh: Boolean) = customerRepo.mediaOffers(forceRefresh)
}
