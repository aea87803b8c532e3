/*
 * Holds one access token, which may be unset and can be cleared with null.
 */
package com.quatato.android.services.authentication;

import androidx.annotation.Nullable;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;

public interface AccessTokenHolder {

  @Nullable AuthenticationAccessToken getToken();

  void setToken(@Nullable AuthenticationAccessToken accessToken);
}
