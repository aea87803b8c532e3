/*
 * Gson-mapped token response. The SerializedName annotations bind the snake_case JSON keys to the
 * fields, and the no-argument constructor lets Gson create an empty instance before filling them.
 */
package com.quatato.android.domain.authentication;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 access token as the token endpoint returns it.
 */
public class AuthenticationAccessToken {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * The token's lifetime in seconds, as OAuth2 defines it. A response without this key leaves 0.
     */
    @SerializedName("expires_in")
    private long expiresIn;

    public AuthenticationAccessToken() {
    }

    public AuthenticationAccessToken(String accessToken, String tokenType, long expiresIn) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
