/*
 * Runs the subclass's token lookup on a new background thread and always delivers exactly one
 * result to the receiver on the main thread. A runtime exception during the lookup is delivered as
 * null. Each call starts its own thread, so overlapping calls each run loadSpecificToken.
 */
package com.quatato.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads a push token off the main thread and hands it to a receiver on the main thread.
 */
public abstract class AsyncTokenLoader {

    public interface Receiver {
        void onTokenLoaded(@Nullable String token);
    }

    protected final Context context;

    public AsyncTokenLoader(@NonNull Context context) {
        this.context = context;
    }

    public void loadTokenTo(@NonNull final Receiver receiver) {
        // Bound to the main looper explicitly, so delivery lands on the main thread even when
        // loadTokenTo is called from a background thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String token;
                try {
                    token = loadSpecificToken();
                } catch (RuntimeException e) {
                    token = null;
                }
                final String loaded = token;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onTokenLoaded(loaded);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the background thread, so it may block. Null means no token.
     */
    @Nullable
    protected abstract String loadSpecificToken();
}
