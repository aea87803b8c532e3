/*
 * Asks the user account repository for an external link for a String argument and returns the
 * WebSsoResponse.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.login.UserAccountRepository

import javax.inject.Inject

class GetMobileToWebSsoUseCase @Inject constructor(val userRepo: UserAccountRepository) :
        UseCase<WebSsoResponse, String>() {

    /**
     * forceRefresh is unused, and the call depends only on params.
     */
    override suspend fun run(params: String, forceRefresh: Boolean) = userRepo.getExternalLink(params)
}
