/*
 * A service that asks the system to recreate it after it is killed (START_STICKY) and refuses
 * binding by returning null.
 */
package com.quatato.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Sticky Android {@link Service} that does not support binding
 */
public class OneMessagingWatchdogService extends Service {

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }
}
