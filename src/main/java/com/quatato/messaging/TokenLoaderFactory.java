package com.quatato.messaging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.domain.systemcodes.MessagingCode;
import com.quatato.messaging.firebase.OneFCMAsyncTokenLoader;
import com.quatato.utils.QuatatoLogger;

/**
 * Implementation of {@link TokenLoaderCreator} that checks the application Google Play Services classpath to create and initialize {@link
 * AsyncTokenLoader} that is designed for the correct cloud messaging service usage (FCM currently)
 */
class TokenLoaderFactory implements TokenLoaderCreator {

    @Override
    @Nullable
    public AsyncTokenLoader createTokenLoader(@NonNull Context context) {
        // Returns null without logging when Play Services are missing.
        if (!GoogleApiSafeChecker.getInstance().isGooglePlayServicesAvailable(context)) {
            return null;
        }
        // FCM is the only supported service. Otherwise FIREBASE_NOT_FOUND is logged and null
        // returned.
        if (GoogleApiSafeChecker.getInstance().isFCMAvailable()) {
            return new OneFCMAsyncTokenLoader(context);
        }

        QuatatoLogger.errorLog("Unable to create token loader."
                + "\nCode: "
                + MessagingCode.FIREBASE_NOT_FOUND.getNumber()
                + "\nMessage: "
                + MessagingCode.FIREBASE_NOT_FOUND.getMessage());

        return null;
    }
}
