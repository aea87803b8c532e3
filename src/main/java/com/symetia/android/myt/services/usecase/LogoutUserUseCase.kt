/*
 * Logs out the given UserAccount through UserAccountRepository.logoutUser and returns the
 * repository's String result.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.login.UserAccountRepository

import javax.inject.Inject

class LogoutUserUseCase @Inject constructor(val userRepo: UserAccountRepository) : UseCase<String, UserAccount>() {

    /**
     * forceRefresh is ignored.
     */
    public override suspend fun run(params: UserAccount, forceRefresh: Boolean) = userRepo.logoutUser(params)
}
