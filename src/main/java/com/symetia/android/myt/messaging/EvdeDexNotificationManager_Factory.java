/*
 * Creates EvdeDexNotificationManager objects from an Android Context. get() takes a Context from
 * the provider on each call and passes it to the constructor. The static
 * newEvdeDexNotificationManager does the same with a Context the caller already holds.
 */
package com.symetia.android.myt.messaging;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvdeDexNotificationManager_Factory implements Factory<EvdeDexNotificationManager> {
  private final Provider<Context> ctxProvider;

  public EvdeDexNotificationManager_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public final EvdeDexNotificationManager get() {
    return newEvdeDexNotificationManager(ctxProvider.get());
  }

  public static EvdeDexNotificationManager_Factory create(Provider<Context> ctxProvider) {
    return new EvdeDexNotificationManager_Factory(ctxProvider);
  }

  public static EvdeDexNotificationManager newEvdeDexNotificationManager(Context ctx) {
    return new EvdeDexNotificationManager(ctx);
  }
}
