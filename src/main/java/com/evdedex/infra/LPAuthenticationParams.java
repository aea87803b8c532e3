package com.evdedex.infra;

/**
 * How the consumer signs in to the chat: with the host app's JWT (authenticated), or without
 * one (unauthenticated).
 */
public class LPAuthenticationParams {

    private String mHostAppJWT;

    public LPAuthenticationParams() {
    }

    public LPAuthenticationParams(String hostAppJWT) {
        mHostAppJWT = hostAppJWT;
    }

    public String getHostAppJWT() {
        return mHostAppJWT;
    }

    public LPAuthenticationParams setHostAppJWT(String hostAppJWT) {
        mHostAppJWT = hostAppJWT;
        return this;
    }

    public boolean isAuthenticated() {
        return mHostAppJWT != null && !mHostAppJWT.isEmpty();
    }
}
