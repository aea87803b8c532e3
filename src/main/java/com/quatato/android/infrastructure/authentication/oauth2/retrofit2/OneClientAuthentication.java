/*
 * Retrofit declaration of the token endpoint: a POST to one/oauth2/token relative to the base URL.
 * It sends fixed grant-type and form content-type headers from Constants, and takes the
 * Authorization header from its argument.
 */
package com.quatato.android.infrastructure.authentication.oauth2.retrofit2;

import com.quatato.android.domain.Constants;
import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.infrastructure.authentication.oauth2.BasicAuthorizationHeader;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The OAuth2 token endpoint (client-credentials grant, Basic authorization).
 */
public interface OneClientAuthentication {

    @Headers({Constants.ComposedHeaders.GRANT_TYPE_CLIENT_CREDENTIALS, Constants.ComposedHeaders.CONTENT_TYPE_FORM_URL_ENCODED})
    @POST("one/oauth2/token")
    Call<AuthenticationAccessToken> authenticate(@Header(Constants.Headers.AUTHORIZATION) BasicAuthorizationHeader authorization);
}
