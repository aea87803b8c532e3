/*
 * Fetches one UserAccount from UserAccountRepository.getUser using the string param.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.login.UserAccountRepository

import javax.inject.Inject

class GetUserAccountUseCase @Inject constructor(val userRepo: UserAccountRepository) : UseCase<UserAccount, String>() {

   /**
    * forceRefresh is ignored, and the string is passed through unchanged.
    */
   public override suspend fun run(params: String, forceRefresh: Boolean) = userRepo.getUser(params)


}
