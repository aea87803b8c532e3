/*
 * Stores and reads signed-in user accounts through UserAccountDao and wraps each outcome in
 * Either. addUser and switchUser clear every account's active flag before writing the new one, and
 * getActiveUserAccount reads that flag back. Lookups that find no row return Left DatabaseError,
 * while the write methods always return Right with the DAO's result.
 */
package com.symetia.android.myt.services.repository.login

import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.ServiceCacheDao
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject

class UserAccountDBDataSource @Inject constructor(val userAccountDao: UserAccountDao,
                                                  val serviceCacheDao: ServiceCacheDao) {

    /**
     * The active flag is cleared on every row first; the inserted account is active only if its
     * own activeState is true. Returns the row ID from the insert, which replaces any existing row
     * that conflicts.
     */
    fun addUser(userAcc: UserAccount): Either<Failure, Long> {
        userAccountDao.updateState(false)
        val addUser = userAccountDao.saveUserDetails(userAcc)
        return Either.Right(addUser)
    }

    /**
     * Sorting descending on a Boolean puts true first, so the active account leads the list; the
     * sort is stable, so the others keep DAO order.
     */
    fun getUsers(): Either<Failure, List<UserAccount>> {
        return Either.Right(userAccountDao.getAllUsers()
                .sortedByDescending { selector(it) })
    }

    private fun selector(p: UserAccount): Boolean = p.activeState

    fun getUser(userName: String): Either<Failure, UserAccount> {
        val userAccountDetails = userAccountDao.getUserAccountDetails(userName)
        return if (userAccountDetails != null)
            Either.Right(userAccountDetails)
        else
            Either.Left(Failure.DatabaseError())
    }

    fun removeUsers(userAccounts: List<UserAccount>): Either.Right<Int> =
            Either.Right(userAccountDao.deleteUsers(userAccounts))

    /**
     * No active row maps to DatabaseError, not to null.
     */
    fun getActiveUserAccount(): Either<Failure, UserAccount> {
        val activeAccountDetails = userAccountDao.getUserByStatus(true)
        return if (activeAccountDetails != null)
            Either.Right(activeAccountDetails)
        else
            Either.Left(Failure.DatabaseError())
    }

    /**
     * Marks only the named user inactive and leaves the other rows alone.
     */
    fun updateUserAccountStatus(username: String): Either.Right<Long> =
            Either.Right(userAccountDao.updateStateForUser(false, username))


    fun updateTokenStatus(userAccount: UserAccount): Either<Failure, Int> =
            Either.Right(userAccountDao.updateAuthState(userAccount))

    /**
     * Clears all rows, then activates only the given userName; if that name matches no row, no
     * account is left active.
     */
    fun switchUser(userAccount: UserAccount): Either<Failure, Long> {
        userAccountDao.updateState(false)
        val updateUserAccountState = userAccountDao.updateStateForUser(true, userAccount.userName)
        return Either.Right(updateUserAccountState)
    }

}
