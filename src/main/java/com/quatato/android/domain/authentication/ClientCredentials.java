/*
 * Immutable pair of client id (username) and secret (password). The Basic header for the token
 * request is built from it, and Retrofit2ClientGrantType returns an error result when no pair is
 * held.
 */
package com.quatato.android.domain.authentication;

/**
 * Client id and secret for the OAuth2 client-credentials grant.
 */
public class ClientCredentials {
    private final String username;
    private final String password;

    public ClientCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
