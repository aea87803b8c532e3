/*
 * Runs an OAuth authorization-code login through AppAuth: it builds the intent that opens the
 * server's login page, then, when that activity returns, exchanges the returned code for tokens
 * and reports a UserAccount or an error through a callback. Endpoints are the environment's
 * oauthUrl joined with the path constants, and the redirect scheme depends on the environment
 * type. The authorization state and the callback are fields set in onAuthenticationActivityResult
 * and read later by the asynchronous token callback, so that method must run before the token
 * handlers. In the mock environment a mock connection builder replaces the real connection.
 */
package com.symetia.android.myt.domain.login

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.auth0.android.jwt.JWT
import com.symetia.android.myt.domain.login.mock.OAuthMockServerConnectionBuilder
import com.symetia.android.myt.services.ServiceProperties
import com.symetia.android.myt.services.api.Environment
import com.symetia.android.myt.services.model.UserAccount

import javax.inject.Inject
import javax.inject.Singleton

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

/**
 * Redirect scheme used instead of the running package name in the PVT and STAGING environments.
 */
private const val PROD_ENV = "com.symetia.android.myt"
private const val OAUTH_AUTHORIZATION_URL = "identity/as/authorization.oauth2"
const val OAUTH_TOKEN_URL = "identity/as/token.oauth2"
private const val OAUTH_GRANT_TYPE = "AuthCode"
private const val OAUTH_NEW_SESSION_INIT_VALUE = "login"
private const val OAUTH_REDIRECT_PART = "//oauth2redirect"
const val OAUTH_REVOKE_URL = "identity/as/revoke_token.oauth2"
const val CLIENT_ID = "YOUR_OAUTH_CLIENT_ID"
private const val OAUTH_SCOPE = "app.mytelstra.mobile"
private const val M2W_OAUTH_SCOPE = "m2w"
const val OAUTH_M2W_SSO_URL = "identity/ext/launch"

/**
 * Simple authentication manager class to handle the auth flow
 */
@Singleton
class LoginManager @Inject constructor(val context: Context, val serviceProperties: ServiceProperties) {

    val TAG: String = this.javaClass.simpleName

    /**
     * Read once from the environment when the singleton is built; reassigning it changes the
     * endpoints of later intents.
     */
    var authUrl: String = serviceProperties.environment.oauthUrl

    /**
     * User name of the current user
     */
    var username: String? = null

    /**
     * Authentication status of the current user
     */
    lateinit var authenticationState: AuthState

    /**
     * Listener for the final result of the authentication flow
     */
    lateinit var result: (UserAccount?, Exception?) -> Unit

    /**
     * Return the oauth intent to be used to start the oauth activity
     *
     * @return authentication intent
     */
    fun getAuthenticationIntent(): Intent {
        // Both endpoints are authUrl, a slash and the path, so a base of "base" gives
        // "base/identity/as/authorization.oauth2" and "base/identity/as/token.oauth2".
        val authorizationServiceConfiguration = AuthorizationServiceConfiguration(Uri.parse(
                String.format("%s/%s", this.authUrl, OAUTH_AUTHORIZATION_URL)),
                Uri.parse(String.format("%s/%s", this.authUrl, OAUTH_TOKEN_URL))
        )
        val redirectUrl =
            if (serviceProperties.environment.type == Environment.Type.PVT || serviceProperties.environment.type == Environment.Type.STAGING) {
                Uri.parse(String.format("%s:%s", PROD_ENV, OAUTH_REDIRECT_PART))
            }
            else {
                Uri.parse(String.format("%s:%s", context.packageName, OAUTH_REDIRECT_PART))
            }
        // Requests the "code" response type, so the result holds an authorization code that must
        // still be exchanged for tokens.
        val authorizationRequestBuilder = AuthorizationRequest.Builder(
                authorizationServiceConfiguration, CLIENT_ID,
                "code", redirectUrl
        )
        authorizationRequestBuilder.setScopes("openid", M2W_OAUTH_SCOPE)
        // The "login" prompt asks the server to show its login screen even if a session exists.
        authorizationRequestBuilder.setPrompt(OAUTH_NEW_SESSION_INIT_VALUE)
        // The hint is only set once a username is known, so the first login starts with an empty
        // field.
        if (username != null) authorizationRequestBuilder.setLoginHint(username)
        val authorizationRequest = authorizationRequestBuilder.build()

        val authorizationService = getOAuthAuthorizationService()
        val authorizationIntent = authorizationService.getAuthorizationRequestIntent(authorizationRequest)
        // The service is only needed to build the intent, so it is released before returning.
        authorizationService.dispose()
        return authorizationIntent
    }

    private fun getOAuthAuthorizationService(): AuthorizationService {
        return if (isMock()) {
            val appAuthConfiguration = AppAuthConfiguration.Builder()
                    .setConnectionBuilder(OAuthMockServerConnectionBuilder())
                    .build()
            AuthorizationService(context, appAuthConfiguration)
        } else {
            AuthorizationService(context)
        }
    }

    /**
     * Handle the final result from the oauth authentication activity
     *
     * @param data [Intent] that holds the data of the authentication activity result
     * @param result A listener that listens to the final results of the authentication call, providing the user account details on success
     */
    fun onAuthenticationActivityResult(data: Intent, result: (UserAccount?, Exception?) -> Unit) {
        // Kept in a field because the token exchange completes later in a callback; a second call
        // replaces the earlier listener.
        this.result = result
        val authorizationException = AuthorizationException.fromIntent(data)
        // A fresh service is created here and disposed on both branches of
        // handleAuthorizationResponse.
        handleAuthorizationResponse(AuthorizationResponse.fromIntent(data), authorizationException, getOAuthAuthorizationService())
    }

    private fun handleAuthorizationResponse(authorizationResponse: AuthorizationResponse?, authorizationException: AuthorizationException?, authorizationService: AuthorizationService) {
        authenticationState = AuthState(authorizationResponse, authorizationException)
        if (authorizationResponse != null) {
            // The exchange runs asynchronously; the service is disposed inside the callback, once
            // it has finished.
            authorizationService.performTokenRequest(authorizationResponse.createTokenExchangeRequest()) { response, ex ->
                authorizationService.dispose()
                handleTokenRequestResponse(response, ex)
            }
        } else {
            authorizationService.dispose()
            // Without a response the listener gets no account and the exception read from the
            // intent.
            result.invoke(null, authorizationException)
        }
    }

    private fun handleTokenRequestResponse(tokenResponse: TokenResponse?, exception: AuthorizationException?) {
        // Merges the token result into the state built from the authorization response, which
        // decides isAuthorized.
        authenticationState.update(tokenResponse, exception)
        val user = if (authenticationState.isAuthorized) {
            val needToBeRegistered = true
            val userName = getUserName(tokenResponse!!)
            UserAccount(userName, authenticationState, needToBeRegistered)
        }
        else null

        // On success the exception is normally null; on failure the account is null.
        result.invoke(user, exception)
    }

    /**
     * Get user name from Id Token of Token response.
     */
    fun getUserName(tokenResponse: TokenResponse): String {
        // The username is the subject claim of the decoded ID token.
        val idToken: String = tokenResponse.idToken!!
        val jwt = JWT(idToken)

        return jwt.subject!!
    }

    fun isMock(): Boolean {
        return serviceProperties.environment.type == Environment.Type.MOCK
    }

    fun isLoopback() : Boolean {
        return serviceProperties.environment.type == Environment.Type.LOOPBACK
    }

    companion object {
        const val AUTH_STATE = "AUTH_STATE"
        const val CURRENT_USER = "CURRENT_USER"
    }

}
