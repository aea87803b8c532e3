/*
 * OkHttp calls authenticate when a response asks for credentials, and the returned request is
 * retried, or null means give up. The refresh path is synchronized, so concurrent failures queue
 * on one lock. The first thread in refreshes the token via the use case. Later threads see that no
 * refresh is needed and reuse the new bearer token when it differs from the one their request
 * sent. When refresh yields nothing, the user is logged out and a REVOKE event carrying the user
 * name is posted.
 */
package com.symetia.android.myt.services

import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.repository.login.UserAccountManager
import com.symetia.android.myt.services.usecase.RefreshTokenUseCase

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class OAuthAuthenticator private constructor(
        private val refreshTokenUseCase: RefreshTokenUseCase,
        val userAccountManager: UserAccountManager,
        private val eventBus: SimpleLiveDataEventBus
) : Authenticator {
    private val TAG: String = OAuthAuthenticator::class.java.name

    companion object {
        private var authAuthenticator: OAuthAuthenticator? = null

        /**
         * The first call's arguments fix the instance, and arguments passed on later calls are
         * ignored.
         */
        fun getInstance(refreshTokenUseCase: RefreshTokenUseCase, userAccountManager: UserAccountManager, eventBus: SimpleLiveDataEventBus): OAuthAuthenticator {
            if (authAuthenticator == null) {
                authAuthenticator = OAuthAuthenticator(refreshTokenUseCase, userAccountManager, eventBus)
            }
            return authAuthenticator as OAuthAuthenticator
        }
    }

    /**
     * A null response yields a null stale request, so rewriteRequest returns null and no retry
     * happens.
     */
    override fun authenticate(route: Route?, response: Response?): Request? {
        "Detected authentication error ${response?.code()} on ${response?.request()?.url()}"
        return reAuthenticateRequestUsingRefreshToken(response?.request())
    }

    @Synchronized
    private fun reAuthenticateRequestUsingRefreshToken(staleRequest: Request?) =
            "existing token...${userAccountManager
                    .currentUser?.userAccount?.authState?.refreshToken}, ${Thread.currentThread().name}".let {
                when {
                    // Branch order matters: a needed refresh wins, and only otherwise is the token
                    // compared. A logged-in user with no authState throws here.
                    userAccountManager.isLoggedIn() && userAccountManager
                            .currentUser?.userAccount?.authState?.needsTokenRefresh!! ->
                        userAccountManager.currentUser?.userAccount!!.let { userAccount ->
                            refreshTokenUseCase.run(userAccount)?.let { tokens ->
                                StringBuilder("Refreshed Token... ").append(tokens)
                                // rewriteRequest reads the bearer token from the current user
                                // account, not from the returned tokens.
                                rewriteRequest(staleRequest)
                            } ?: run {
                                // The user name is read before logOut so the REVOKE event can
                                // still carry it.
                                val userName = userAccountManager.currentUser?.userAccount!!.userName

                                StringBuilder(".....Token Error... ").append(userName)
                                userAccountManager.logOut()
                                eventBus.eventLiveData.postValue(Event(EventType.REVOKE, userName))
                                null
                            }
                        }
                    // Another thread already refreshed the token while this one waited on the lock.
                    userAccountManager.isLoggedIn() && userAccountManager.currentUser?.userAccount?.bearerToken
                            .let { it != null && it != staleRequest?.header("Authorization") } ->
                        rewriteRequest(staleRequest)
                    else -> null
                }
            }

    /**
     * Returns a copy of the stale request whose Authorization header is replaced by the current
     * bearer token, or null when there is no stale request.
     */
    private fun rewriteRequest(staleRequest: Request?): Request? {
        "Attempting Rewrite request ${userAccountManager.currentUser!!.userAccount.authState!!.jsonSerializeString()}"
        "Attempting New token ${userAccountManager.currentUser?.userAccount?.bearerToken!!}"

        val newRequest: Request.Builder? = staleRequest?.let {
            it.newBuilder().header("Authorization", userAccountManager.currentUser?.userAccount?.bearerToken!!)
        }
        staleRequest?.headers().toString()

        val request = newRequest?.build()
        request?.headers().toString()

        return request
    }
}
