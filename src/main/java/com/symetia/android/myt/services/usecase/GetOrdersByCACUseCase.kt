/*
 * Fetches order collections for a list of strings through CustomerRepository.getOrdersByCAC and
 * returns its result directly.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.OrderCollections
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetOrdersByCACUseCase @Inject constructor(val customerRepo: CustomerRepository) : UseCase<OrderCollections, List<String>>() {

    /**
     * forceRefresh is not passed on, so this call never asks the repository to bypass its cache.
     */
    public override suspend fun run(params: List<String>, forceRefresh: Boolean) = customerRepo.getOrdersByCAC(params)
}
