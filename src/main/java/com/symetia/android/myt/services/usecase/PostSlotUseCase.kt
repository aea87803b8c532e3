/*
 * Reschedules an order by sending a RescheduleOrderRequest to CustomerRepository.reschedule, and
 * its result is typed only as Any.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.RescheduleOrderRequest
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PostSlotUseCase @Inject constructor(val customerRepo: CustomerRepository) : UseCase<Any, RescheduleOrderRequest>() {

    /**
     * forceRefresh is not forwarded to reschedule.
     */
    public override suspend fun run(params: RescheduleOrderRequest, forceRefresh: Boolean) = customerRepo.reschedule(params)
}
