/*
 * Asks the account repository to refresh a given account's token, either asynchronously through
 * the base class or synchronously through an overload that returns a nullable string.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.login.UserAccountRepository
import com.symetia.android.myt.services.util.Either
import javax.inject.Inject

class RefreshTokenUseCase @Inject constructor(val userRepo: UserAccountRepository) :  UseCase<String, UserAccount>() {
    override suspend fun run(params: UserAccount, forceRefresh: Boolean): Either<Failure, String> {
        return userRepo.refreshToken(params)
    }


    /**
     * Blocking overload for callers outside coroutines: the failure lambda does nothing, so any
     * failure makes it return null.
     */
    fun run(params: UserAccount) : String? {
        var refreshedToken : String? = null
        userRepo.refreshToken(params).either({

        },{
            refreshedToken = it
            it
        })
        return refreshedToken
    }
}
