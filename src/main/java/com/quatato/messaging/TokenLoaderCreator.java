package com.quatato.messaging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Interface that is used to create {@link AsyncTokenLoader} instance that is designed to fetch Google Cloud Messaging
 * or Firebase Cloud Messaging token
 */
public interface TokenLoaderCreator {

    /**
     * Method that should check app configuration and create the instance of the required token loader to fetch cloud messaging token
     *
     * @param context the context to use
     * @return new {@link AsyncTokenLoader} instance that is fully configured to be used with current app setup; {@code null} if instance can't be
     * created
     */
    @Nullable
    AsyncTokenLoader createTokenLoader(@NonNull Context context);
}
