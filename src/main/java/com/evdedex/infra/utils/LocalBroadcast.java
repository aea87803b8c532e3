package com.evdedex.infra.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evdedex.infra.Infra;

/**
 * Broadcasts inside the process (LocalBroadcastManager over the application context).
 */
public class LocalBroadcast {

    private LocalBroadcast() {
    }

    public static void sendBroadcast(String action) {
        sendBroadcast(action, null);
    }

    public static void sendBroadcast(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext()).sendBroadcast(intent);
    }
}
