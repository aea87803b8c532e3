/*
 * Looks up OrderCollections for a list of account UUID strings by passing the list straight to the
 * customer repository.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.OrderCollections
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject

class GetAccountUUidOrderUseCase @Inject constructor(val customerRepo: CustomerRepository) :
  UseCase<OrderCollections, List<String>>() {

  /**
   * forceRefresh is not forwarded, so refresh behaviour rests with the repository alone.
   */
  override suspend fun run(params: List<String>, forceRefresh: Boolean) =
    customerRepo.getOrdersByAccountUUid(params)
}
