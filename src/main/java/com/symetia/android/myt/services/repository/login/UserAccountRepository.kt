/*
 * Gives callers one entry point for user accounts: storage work such as saving, listing, switching
 * and removing accounts goes straight to the database source, while logout, token refresh and
 * single sign-on links go to the network source. Each call returns Either, with Failure on the
 * left. Token refresh is the one composite path: it fetches a token, applies it to the account's
 * AppAuth state, mirrors that to the manager's current user, then persists the auth status.
 */
package com.symetia.android.myt.services.repository.login

import com.google.gson.Gson
import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.Repository
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject

import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

class UserAccountRepository @Inject constructor(
    val userAccountDbDS: UserAccountDBDataSource,
    val userNetworkRepo: UserAccountNetworkDataSource,
    val userAccountManager: UserAccountManager
) : Repository() {

    fun saveUser(userAccount: UserAccount): Either<Failure, Long> {
        return userAccountDbDS.addUser(userAccount)
    }

    fun updateUserAuthStatus(userName: UserAccount): Either<Failure, Int> {
        return userAccountDbDS.updateTokenStatus(userName)
    }

    fun getUsers(): Either<Failure, List<UserAccount>> {
        return userAccountDbDS.getUsers()
    }

    fun getActiveUserAccount(): Either<Failure, UserAccount> {
        return userAccountDbDS.getActiveUserAccount()
    }

    fun removeUsers(userAccounts: List<UserAccount>) = userAccountDbDS.removeUsers(userAccounts)

    fun switchUser(userAccount: UserAccount): Either<Failure, Long> {
        return userAccountDbDS.switchUser(userAccount)
    }

    fun logoutUser(userName: UserAccount): Either<Failure, String> {
        return userNetworkRepo.logout(userName)
    }

    fun refreshToken(userAccount: UserAccount): Either<Failure, String> {
        var error: Failure? = null
        var token: String? = null
        // The callbacks record the outcome in the local error and token variables, and the values
        // they return are discarded.
        userNetworkRepo.refreshToken(userAccount).either({ failed ->
            error = failed
            Either.Left(failed)
        }, {
            token = updateRefreshToken(userAccount, it!!)
            // If saving the status fails, error is set and the method returns Left, even though
            // the in-memory auth state already holds the new token.
            updateUserAuthStatus(userAccount).either({ failed -> error = failed }, {})
            Either.Right(token!!)
        })
        error?.let { return Either.Left(it) }
        return Either.Right(token!!)
    }

    /**
     * Serialises the network response with Gson so AppAuth can parse it as a token response tied
     * to a refresh request built from the account's current state; the account's AuthState is then
     * updated in place.
     */
    private fun updateRefreshToken(userAccount: UserAccount, authResponse: AuthResponse): String {
        val jsonResponse = Gson().toJson(authResponse)
        val authState = userAccount.authState
        val tokenRequest: TokenRequest = authState!!.createTokenRefreshRequest()
        val tokenResponse = TokenResponse.Builder(tokenRequest)
            .fromResponseJsonString(jsonResponse)
            .build()
        userAccount.authState!!.update(tokenResponse, null)

        // The current user is replaced with a copy only when the user names match, so the manager
        // sees the refreshed tokens.
        userAccountManager.currentUser?.userAccount?.let {
            if (it.userName == userAccount.userName)
                userAccountManager.currentUser =
                    userAccountManager.currentUser?.copy(userAccount = userAccount)
        }
        return tokenResponse.accessToken!!
    }

    fun getUser(userName: String): Either<Failure, UserAccount> {
        return userAccountDbDS.getUser(userName)
    }

    fun getExternalLink(extUrl: String): Either<Failure, WebSsoResponse> {
        return userNetworkRepo.requestSSOUrl(extUrl)
    }

}
