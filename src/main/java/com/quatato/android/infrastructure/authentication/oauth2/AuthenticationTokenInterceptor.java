/*
 * OkHttp interceptor that reads the current token from AccessTokenHolder on every request. When a
 * token is held, it sends the request on with an Authorization header of the form "<type>
 * <token>", for example "Bearer abc".
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import androidx.annotation.NonNull;

import com.quatato.android.domain.Constants;
import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.services.authentication.AccessTokenHolder;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds "Authorization: &lt;type&gt; &lt;token&gt;" with the held access token to design-time requests.
 */
public class AuthenticationTokenInterceptor implements Interceptor {

    private final AccessTokenHolder accessTokenHolder;

    public AuthenticationTokenInterceptor(@NonNull AccessTokenHolder accessTokenHolder) {
        this.accessTokenHolder = accessTokenHolder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AuthenticationAccessToken token = accessTokenHolder.getToken();
        // Passes the request through unchanged when no token is held, or when the caller already
        // set Authorization. An explicit header, such as a Basic one, is therefore never
        // overwritten.
        if (token == null || request.header(Constants.Headers.AUTHORIZATION) != null) {
            return chain.proceed(request);
        }
        // header() replaces any existing value rather than appending one.
        return chain.proceed(request.newBuilder()
                .header(Constants.Headers.AUTHORIZATION, token.getTokenType() + " " + token.getAccessToken())
                .build());
    }
}
