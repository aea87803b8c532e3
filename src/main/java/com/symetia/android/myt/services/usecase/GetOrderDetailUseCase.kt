/*
 * Fetches one order's detail through CustomerRepository.orderDetail, passing the string id and
 * forceRefresh and returning the repository's result as is.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.OrderDetail
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetOrderDetailUseCase @Inject constructor(val customerRepo: CustomerRepository) : UseCase<OrderDetail, String>() {

    /**
     * Passes params unchanged to orderDetail; forceRefresh skips the cached copy.
     */
    public override suspend fun run(params: String, forceRefresh: Boolean) = customerRepo.orderDetail(params, forceRefresh)
}
