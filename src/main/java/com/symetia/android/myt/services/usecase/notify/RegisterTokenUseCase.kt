/*
 * Registers a token payload with the notify repository and returns its RegisterTokenResponse
 * through the UseCase base.
 */
package com.symetia.android.myt.services.usecase.notify

import com.symetia.android.myt.services.model.RegisterTokenPayload
import com.symetia.android.myt.services.model.RegisterTokenResponse
import com.symetia.android.myt.services.repository.notify.NotifyRepository
import com.symetia.android.myt.services.usecase.UseCase
import javax.inject.Inject

class RegisterTokenUseCase @Inject constructor(private val notifyRepository: NotifyRepository) :
        UseCase<RegisterTokenResponse, RegisterTokenPayload>() {
    /**
     * forceRefresh is not used; the payload goes to registerToken unchanged.
     */
    override suspend fun run(params: RegisterTokenPayload, forceRefresh: Boolean) =
            notifyRepository.registerToken(params)
}
