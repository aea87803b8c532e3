/*
 * Removes the given user accounts through the user account repository and returns the repository's
 * Int result.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.login.UserAccountRepository

import javax.inject.Inject

class DeleteUserAccountsUseCase @Inject constructor(val userRepo: UserAccountRepository) :
    UseCase<Int, List<UserAccount>>() {

    /**
     * forceRefresh has no effect here, and the whole list is passed on as given.
     */
    override suspend fun run(params: List<UserAccount>, forceRefresh: Boolean) =
            userRepo.removeUsers(params)
}
