/*
 * Wraps one BroadcastReceiver registered with the app-wide LocalBroadcastManager and forwards each
 * matching intent to the IOnReceive given at build time. The Builder collects actions into an
 * IntentFilter. The private constructor is reached only through build and registers at once, so
 * the receiver is live as soon as build returns.
 */
package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receiver of the SDK's local broadcasts (see LocalBroadcast). build registers it at once;
 * unregister stops it and register starts it again.
 */
public class LocalBroadcastReceiver {

    public interface IOnReceive {
        void onBroadcastReceived(Context context, Intent intent);
    }

    private final IntentFilter mFilter;
    private final IOnReceive mOnReceive;
    /**
     * Keeps the same receiver from being registered twice, which would make LocalBroadcastManager
     * deliver each intent once per registration. register and unregister change it only under the
     * object's lock.
     */
    private boolean mRegistered = false;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mOnReceive.onBroadcastReceived(context, intent);
        }
    };

    private LocalBroadcastReceiver(IntentFilter filter, IOnReceive onReceive) {
        mFilter = filter;
        mOnReceive = onReceive;
        register();
    }

    public synchronized void register() {
        if (!mRegistered) {
            LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext()).registerReceiver(mReceiver, mFilter);
            mRegistered = true;
        }
    }

    public synchronized void unregister() {
        if (mRegistered) {
            LocalBroadcastManager.getInstance(Infra.instance.getApplicationContext()).unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    public boolean isRegistered() {
        return mRegistered;
    }

    public static class Builder {
        private final IntentFilter mFilter = new IntentFilter();

        public Builder addAction(String action) {
            mFilter.addAction(action);
            return this;
        }

        /**
         * The builder's filter object is passed on as it is, not copied.
         */
        public LocalBroadcastReceiver build(IOnReceive onReceive) {
            return new LocalBroadcastReceiver(mFilter, onReceive);
        }
    }
}
