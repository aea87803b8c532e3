/*
 * Gets an access token with the client-credentials grant. It reads the credentials from the
 * holder, builds a Basic authorization header from them and runs the token call synchronously. The
 * response or any error is wrapped in an AuthenticationResultRetrofit2Adapter, so failures come
 * back as results rather than thrown exceptions.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import androidx.annotation.NonNull;

import com.quatato.android.domain.Constants;
import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.infrastructure.authentication.oauth2.BasicAuthorizationHeader;
import com.quatato.android.services.authentication.ClientCredentialsHolder;
import com.quatato.android.services.authentication.ClientGrantType;

/**
 * The client-credentials grant through the Retrofit token endpoint (a blocking call).
 */
public final class Retrofit2ClientGrantType implements ClientGrantType {

    private final ClientCredentialsHolder clientCredentialsHolder;
    private final OneClientAuthentication authentication;

    public Retrofit2ClientGrantType(@NonNull ClientCredentialsHolder clientCredentialsHolder,
                                    @NonNull OneClientAuthentication authentication) {
        this.clientCredentialsHolder = clientCredentialsHolder;
        this.authentication = authentication;
    }

    /**
     * execute() blocks on network I/O, so callers must not run this on the main thread.
     */
    @Override
    public AuthenticationResult getAuthenticationResult() {
        ClientCredentials credentials = clientCredentialsHolder.getCredentials();
        // Missing credentials give an error result at once, without any network call.
        if (credentials == null) {
            return new AuthenticationResultRetrofit2Adapter(new IllegalStateException(Constants.ErrorMessages.NULL_CLIENT_CREDENTIALS));
        }
        try {
            return new AuthenticationResultRetrofit2Adapter(authentication.authenticate(new BasicAuthorizationHeader(credentials)).execute());
        } catch (Exception e) {
            return new AuthenticationResultRetrofit2Adapter(e);
        }
    }
}
