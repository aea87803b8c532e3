/*
 * Process-wide, in-memory store for client credentials, reached through a lazily created
 * singleton. The credentials stay null until setCredentials is first called.
 */
package com.quatato.android.infrastructure.authentication.oauth2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.domain.Constants;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.services.authentication.ClientCredentialsHolder;

public final class InMemoryClientCredentialsHolder implements ClientCredentialsHolder {
    private static volatile InMemoryClientCredentialsHolder instance;

    public static InMemoryClientCredentialsHolder getInstance() {
        InMemoryClientCredentialsHolder i = instance;
        if (i != null) return i;
        // Locks on InMemoryAccessTokenHolder's class, so creating either singleton contends for
        // the same monitor.
        synchronized (InMemoryAccessTokenHolder.class) {
            i = instance;
            if (i == null) instance = new InMemoryClientCredentialsHolder();
            return instance;
        }
    }

    private InMemoryClientCredentialsHolder() {
    }

    /**
     * Not volatile; visibility across threads comes from the synchronized setter and getter
     * sharing the instance lock.
     */
    private ClientCredentials clientCredentials;

    @Override
    public synchronized void setCredentials(@NonNull final ClientCredentials clientCredentials) {
        // Stores whatever Constants.Args.notNull returns for the argument.
        this.clientCredentials = Constants.Args.notNull(clientCredentials);
    }

    @Nullable
    @Override
    public synchronized ClientCredentials getCredentials() {
        return clientCredentials;
    }
}
