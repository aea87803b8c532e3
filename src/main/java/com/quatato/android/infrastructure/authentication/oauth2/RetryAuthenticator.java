package com.quatato.android.infrastructure.authentication.oauth2;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.services.authentication.AccessTokenHolder;
import com.quatato.android.services.authentication.ClientGrantType;
import com.quatato.interfaces.PreferenceManager;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * An authenticator responsible for executing a retry when an authentication failure happens.
 */


public final class RetryAuthenticator implements Authenticator {

    /**
     * Supplies a fresh token when a request is retried.
     */
    private final ClientGrantType clientGrant;
    private final AccessTokenHolder accessTokenHolder;
    private final PreferenceManager preferenceManager;

    public RetryAuthenticator(final ClientGrantType clientGrant, final AccessTokenHolder accessTokenHolder, final PreferenceManager preferenceManager) {
        this.clientGrant = clientGrant;
        this.accessTokenHolder = accessTokenHolder;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Returning null tells OkHttp to stop retrying and hand the 401 to the caller.
     */
    @Override
    public final Request authenticate(final Route route, final Response response) {
        // Without an Authorization header on the failed request, or with remember-me off, the
        // token is cleared and no retry is made.
        boolean hasNoHeader = response.request().header("Authorization") == null;
        boolean hasRememberMe = !preferenceManager.isRememberMe();
        if (hasNoHeader|| hasRememberMe) {
            accessTokenHolder.setToken(null);
            return null;
        }

        // A 401 on a request that was already retried is handed to the caller.
        if (response.priorResponse() != null) {
            return null;
        }

        // Fetches a new token synchronously on OkHttp's thread; a null token clears the stored one
        // and ends the retry.
        final AuthenticationAccessToken authenticationAccessToken = clientGrant.getAuthenticationResult().token();
        if (authenticationAccessToken == null) {
            accessTokenHolder.setToken(null);
            return null;
        }
        accessTokenHolder.setToken(authenticationAccessToken);

        // Replaces the old header, for example with "Bearer abc" when the token type is "Bearer".
        // The retried request therefore carries a header; a further 401 on it is not retried.
        final Request.Builder builder = response
                .request()
                .newBuilder()
                .header(
                        "Authorization",
                        authenticationAccessToken.getTokenType() + " " + authenticationAccessToken.getAccessToken()
                );
        return OkHttp3Instrumentation.build(builder);
    }
}
