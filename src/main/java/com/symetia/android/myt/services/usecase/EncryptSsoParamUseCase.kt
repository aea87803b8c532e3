/*
 * Asks the customer repository to encrypt an EncryptionDataRequest for SSO and hands back the
 * resulting EncryptedSessionData unchanged.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.EncryptedSessionData
import com.symetia.android.myt.services.model.EncryptionDataRequest
import com.symetia.android.myt.services.repository.customer.CustomerRepository

import javax.inject.Inject

class EncryptSsoParamUseCase @Inject constructor(val customerRepo: CustomerRepository) :
        UseCase<EncryptedSessionData, EncryptionDataRequest>() {

    /**
     * forceRefresh is dropped, so the repository call runs the same way whatever the caller
     * passes.
     */
    override suspend fun run(params: EncryptionDataRequest, forceRefresh: Boolean) =
            customerRepo.encryptParamsForSso(params)
}
