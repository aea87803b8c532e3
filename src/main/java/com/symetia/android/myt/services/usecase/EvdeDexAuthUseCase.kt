package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.LPAuthResponse
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject

class EvdeDexAuthUseCase @Inject constructor(val customerRepo: CustomerRepository) : UseCase<LPAuthResponse, Unit>() {

    /**
     * No input is needed; forceRefresh skips the cached token (e.g. when the chat reports it expired).
     */
    public override suspend fun run(params:Unit,forceRefresh: Boolean) = customerRepo.getEvdeDexAuth(forceRefresh)
}
