/*
 * Returns the list of UserAccounts from UserAccountRepository.getUsers.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.login.UserAccountRepository

import javax.inject.Inject

class GetUserAccountsUseCase @Inject constructor(val userRepo: UserAccountRepository) : UseCase<List<UserAccount>, String>() {

   /**
    * Both the string param and forceRefresh are ignored, so any string gives the same call.
    */
   public override suspend fun run(params: String, forceRefresh: Boolean) = userRepo.getUsers()

}
