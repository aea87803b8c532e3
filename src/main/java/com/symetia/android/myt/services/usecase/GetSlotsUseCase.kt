/*
 * Requests available slots from CustomerRepository.slots with a GetSlotsRequest and returns the
 * repository result unchanged.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.GetSlotsRequest
import com.symetia.android.myt.services.model.Slots
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject

class GetSlotsUseCase @Inject constructor(val customerRepo: CustomerRepository) : UseCase<Slots, GetSlotsRequest>() {

    /**
     * forceRefresh is not forwarded, so slots receives only the request.
     */
    public override suspend fun run(request: GetSlotsRequest, forceRefresh: Boolean) = customerRepo.slots(request)
}
