/*
 * Loads the active user account, stores it in the shared UserAccountManager, then fetches that
 * user's customer profile and combines both into one UserAccountAndProfiles. The two repository
 * calls run in this order because the profile lookup needs the account's userName. Either failure
 * ends the method early with its Failure wrapped in Either.Left.
 */
package com.symetia.android.myt.services.usecase

import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.customer.CustomerRepository
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.repository.login.UserAccountRepository
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject

class GetActiveUserAccountAndProfilesUseCase @Inject constructor(
        val userAccountManager: UserAccountManager,
        val userRepo: UserAccountRepository,
        val customerRepo: CustomerRepository
) : UseCase<UserAccountAndProfiles, Unit>() {

    /**
     * params is Unit, and forceRefresh reaches only the profile lookup; if that lookup fails,
     * currentUser has already been set and keeps the account without a profile.
     */
    override suspend fun run(params: Unit, forceRefresh: Boolean): Either<Failure, UserAccountAndProfiles> {
        //load active user
        val useAccountLoadResult = userRepo.getActiveUserAccount()

        //if failed return error
        if (useAccountLoadResult.isLeft) return Either.Left(useAccountLoadResult.left)

        //cache current user into memory store
        userAccountManager.currentUser = UserAccountAndProfiles(useAccountLoadResult.right)

        //load customer profile
        val customerProfileLoadResult = customerRepo.getCustomerProfile(useAccountLoadResult.right.userName, forceRefresh)

        //if failed return error
        if (customerProfileLoadResult.isLeft) return Either.Left(customerProfileLoadResult.left)

        // currentUser was built from the account alone, and it is not updated here with the
        // userProfile that this returned value carries.
        return Either.Right(UserAccountAndProfiles(useAccountLoadResult.right, customerProfileLoadResult.right.userProfile))
    }

}
