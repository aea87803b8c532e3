/*
 * Retries fetching a cloud messaging token through the main-thread Handler until a token arrives,
 * three attempts fail, or the task is cancelled. run schedules the first attempt after a 2-second
 * delay. Each attempt asks the factory for a token loader, which reports back through
 * onTokenLoaded. A non-null token ends with onRegistrationSuccess, and a null token schedules
 * another delayed attempt. The cancelled flag makes both pending posts and late loader replies do
 * nothing.
 */
package com.quatato.messaging;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.utils.QuatatoLogger;

import java.util.Locale;

class MessagingRegistrationTask implements AsyncTokenLoader.Receiver {

    private static final long NEXT_REGISTRATION_ATTEMPT_DELAY_MILLIS = 2000L;
    private static final long REGISTRATION_ATTEMPTS_MAX_COUNT = 3L;

    private int attemptsCnt = 0;
    private final MessagingRegistrationCallback callback;
    private final Context context;
    private final TokenLoaderCreator tokenLoaderFactory = new TokenLoaderFactory();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cancelled = false;

    interface MessagingRegistrationCallback {

        void onRegistrationSuccess(@NonNull String token);

        void onRegistrationFailure();
    }

    public MessagingRegistrationTask(@NonNull MessagingRegistrationCallback callback, @NonNull Context context){
        this.callback = callback;
        this.context = context;
    }

    void run(){
        postRegistrationTask();
    }

    void cancel(){
        // Dropping all queued runnables removes any pending attempt; failure is reported here even
        // if no attempt had run yet.
        handler.removeCallbacksAndMessages(null);
        cancelled = true;
        callback.onRegistrationFailure();
    }

    private void registerForMessaging() {
        AsyncTokenLoader tokenLoader = tokenLoaderFactory.createTokenLoader(context);
        // A null loader is treated as messaging being unavailable: failure is reported at once and
        // no retry is scheduled.
        if (tokenLoader == null) {
            QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, "Cloud messaging is not available.");
            callback.onRegistrationFailure();
        } else {
            tokenLoader.loadTokenTo(this);
        }
    }

    @Override
    public void onTokenLoaded(@Nullable String token) {
        // Replies arriving after cancel are ignored, so no callback follows the failure that
        // cancel already reported.
        if (cancelled) return;

        attemptsCnt++;

        QuatatoLogger.log(QuatatoLogger.DEBUG_LEVEL, String.format(Locale.US,
            "Registration attempt # %d token: %s", attemptsCnt, token));

        if (token != null) {
            callback.onRegistrationSuccess(token);
        } else if (attemptsCnt >= REGISTRATION_ATTEMPTS_MAX_COUNT) {
            QuatatoLogger.errorLog(String.format(Locale.US,
                "Failed to register for cloud messaging after %d attempts", REGISTRATION_ATTEMPTS_MAX_COUNT));
            callback.onRegistrationFailure();
        } else {
            postRegistrationTask();
        }
    }

    private void postRegistrationTask(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is checked again in case cancel runs after this runnable has already
                // left the queue.
                if (!cancelled) registerForMessaging();
            }
        }, NEXT_REGISTRATION_ATTEMPT_DELAY_MILLIS);
    }
}
