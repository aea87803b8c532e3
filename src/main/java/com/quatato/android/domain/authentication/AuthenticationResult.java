/*
 * Abstract result of an authentication attempt, exposing a nullable response code, access token
 * and error.
 */
package com.quatato.android.domain.authentication;

import androidx.annotation.Nullable;

public abstract class AuthenticationResult {

    @Nullable
    public abstract Integer code();

    @Nullable
    public abstract AuthenticationAccessToken token();

    @Nullable
    public abstract Throwable error();
}
