/*
 * Process-wide, in-memory store for the current access token, reached through a lazily created
 * singleton. Setting and reading the token both synchronize on that one instance, and setting null
 * clears it.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import androidx.annotation.Nullable;

import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.services.authentication.AccessTokenHolder;

@SuppressWarnings("all")
public final class InMemoryAccessTokenHolder implements AccessTokenHolder {

    private static volatile AccessTokenHolder instance;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * read inside the lock stops two racing threads from each creating an instance.
     */
    public static AccessTokenHolder getInstance() {
        AccessTokenHolder i = instance;
        if (i != null) return i;
        synchronized (InMemoryAccessTokenHolder.class) {
            i = instance;
            if (i == null) instance = new InMemoryAccessTokenHolder();
            return instance;
        }
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private InMemoryAccessTokenHolder() {
    }

    private volatile AuthenticationAccessToken authenticationAccessToken;

    @Override
    public synchronized void setToken(@Nullable final AuthenticationAccessToken authenticationAccessToken) {
        this.authenticationAccessToken = authenticationAccessToken;
    }

    @Nullable
    @Override
    public synchronized AuthenticationAccessToken getToken() {
        return authenticationAccessToken;
    }
}
