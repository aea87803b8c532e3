/*
 * Builds OAuth parameter maps and sends them through OAuthApi to log out, refresh a token or
 * request a web SSO URL. Each result is wrapped in Either by request. The logout and refresh
 * builders read the refresh token from the account's authState, so the account must hold one
 * before either call. Only the two web-token constants are public; the other keys stay private to
 * this file.
 */
package com.symetia.android.myt.services.repository.login

import com.symetia.android.myt.services.api.OAuthApi
import com.symetia.android.myt.services.model.AuthResponse
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.WebSsoResponse
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.repository.NetworkDataSource
import com.symetia.android.myt.services.util.Either

import javax.inject.Inject
import javax.inject.Singleton

private const val OAUTH_PARAM_KEY_CLIENT_ID = "client_id"
/**
 * This value and VALUE_REFRESH_TOKEN hold the same string but fill different keys: the revoke hint
 * and the grant type.
 */
private const val OAUTH_PARAM_VALUE_TOKEN_HINT = "refresh_token"
private const val OAUTH_PARAM_KEY_TOKEN_HINT = "token_type_hint"
private const val OAUTH_PARAM_VALUE_REFRESH_TOKEN = "refresh_token"
private const val OAUTH_PARAM_KEY_TOKEN = "token"
private const val OAUTH_PARAM_KEY_GRANT_TYPE = "grant_type"
private const val OAUTH_PARAM_KEY_REFRESH_TOKEN = "refresh_token"
private const val OAUTH_PARAM_M2W_TARGET_URL_KEY = "targetUrl"
const val OAUTH_PARAM_M2W_REQUEST_TYPE_KEY = "request_type"
const val OAUTH_PARAM_M2W_WEB_TOKEN_VALUE = "web_token"

@Singleton
class UserAccountNetworkDataSource @Inject constructor(val oAuthApi: OAuthApi) : NetworkDataSource() {

    /**
     * Revokes the session by sending the refresh token taken from the given account.
     */
    fun logout(userName: UserAccount): Either<Failure, String> =
            request(oAuthApi.logoutUser(getOAuthRevokeParameters(userName)))

    /**
     * The Right side may carry a null AuthResponse, so callers must check it.
     */
    fun refreshToken(userAccount: UserAccount): Either<Failure, AuthResponse?> =
            request(oAuthApi.refreshToken(getRefreshTokenParameters(userAccount)))


    fun requestSSOUrl(targetUrl: String): Either<Failure, WebSsoResponse> =
            request(oAuthApi.requestM2WUrl(getM2WSsoParameters(targetUrl)))

    /**
     * Revocation sends the stored refresh token, hinted as such. The cast throws if authState or its refreshToken
     * is null.
     */
    private fun getOAuthRevokeParameters(token: UserAccount): Map<String, String> =
            HashMap<String, String>().apply {
                put(OAUTH_PARAM_KEY_CLIENT_ID, "YOUR_OAUTH_CLIENT_ID")
                put(OAUTH_PARAM_KEY_TOKEN, token.authState?.refreshToken as String)
                put(OAUTH_PARAM_KEY_TOKEN_HINT, OAUTH_PARAM_VALUE_TOKEN_HINT)
            }

    /**
     * Public, unlike the other builders. Throws if authState or its refreshToken is null. For
     * example, the result maps client_id, then grant_type to refresh_token, then refresh_token to
     * the stored token.
     */
    fun getRefreshTokenParameters(userAccount: UserAccount): Map<String, String> =
            HashMap<String, String>().apply {
                put(OAUTH_PARAM_KEY_CLIENT_ID, "YOUR_OAUTH_CLIENT_ID")
                put(OAUTH_PARAM_KEY_GRANT_TYPE, OAUTH_PARAM_VALUE_REFRESH_TOKEN)
                put(OAUTH_PARAM_KEY_REFRESH_TOKEN, userAccount.authState!!.refreshToken!!)
            }

    /**
     * Requests a web token aimed at targetUrl; unlike the other two maps, no client ID is sent.
     */
    private fun getM2WSsoParameters(targetUrl: String): Map<String, String> =
            HashMap<String, String>().apply {
                put(OAUTH_PARAM_M2W_REQUEST_TYPE_KEY, OAUTH_PARAM_M2W_WEB_TOKEN_VALUE)
                put(OAUTH_PARAM_M2W_TARGET_URL_KEY, targetUrl)
            }

}
