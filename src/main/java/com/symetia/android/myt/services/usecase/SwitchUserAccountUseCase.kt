/*
 * Switches the active user to the given account through the account repository and returns its
 * Long result or failure unchanged; the base class handles threading and result delivery.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.login.UserAccountRepository
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject

class SwitchUserAccountUseCase @Inject constructor(val userRepo: UserAccountRepository) :  UseCase<Long, UserAccount>() {

    override suspend fun run(params: UserAccount, forceRefresh: Boolean): Either<Failure, Long> {
        return userRepo.switchUser(params)
    }
}
