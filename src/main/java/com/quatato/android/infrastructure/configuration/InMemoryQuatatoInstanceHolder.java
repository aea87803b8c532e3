/*
 * Holds one Thinstance for the whole process behind a lazily created singleton. getInstance uses
 * double-checked locking on the class. Both the getter and the setter build a new Thinstance from
 * their input, so the stored object is not the caller's. If that copy throws URISyntaxException,
 * the error is logged: the getter returns null and the setter keeps the previous value.
 */
package com.quatato.android.infrastructure.configuration;

import com.quatato.android.domain.configuration.Thinstance;
import com.quatato.android.services.configuration.QuatatoInstanceHolder;
import com.quatato.utils.QuatatoLogger;

import java.net.URISyntaxException;

/**
 * An in-memory implementation of {@link QuatatoInstanceHolder}
 */
public final class InMemoryQuatatoInstanceHolder implements QuatatoInstanceHolder {

    private volatile Thinstance thinstance;

    private static volatile InMemoryQuatatoInstanceHolder instance;

    private InMemoryQuatatoInstanceHolder() {}

    /**
     * Singleton factory.
     */
    public static InMemoryQuatatoInstanceHolder getInstance() {

        // Fast path without a lock; the volatile field makes a fully built instance visible to
        // other threads.
        if (instance != null) return instance;

        synchronized (InMemoryQuatatoInstanceHolder.class) {

            // Checked again under the lock so two threads that both passed the first check create
            // only one instance.
            if (instance == null) {

                instance = new InMemoryQuatatoInstanceHolder();
            }

            return instance;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized Thinstance getThinstance() {

        try {

            return new Thinstance(thinstance);
        }
        catch (URISyntaxException e) {

            QuatatoLogger.errorLog(e);
        }

        // Reached only when copying the stored value fails.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void setThinstance(Thinstance thinstance) {

        try {

            this.thinstance = new Thinstance(thinstance);
        }
        catch (URISyntaxException e) {

            // On failure, the previously stored Thinstance stays in place.
            QuatatoLogger.errorLog(e);
        }
    }
}
